package net.dorradex.premiumarea.area;

import java.util.ArrayList;
import java.util.UUID;

import net.dorradex.premiumarea.DataHolder;
import net.dorradex.premiumarea.Main;
import net.dorradex.premiumarea.utils.NotificationUtils;
import net.dorradex.premiumarea.utils.PositionUtils;
import net.dorradex.premiumarea.utils.RankUtils;
import net.dorradex.premiumarea.utils.SoundUtils;
import net.dorradex.premiumarea.utils.VisibilityManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

public class AreaEvent implements Listener{
	
	/**
	 * when a player leaves the server, we want to restore the inventory
	 * @param evt
	 */
	@EventHandler public void leave(PlayerQuitEvent evt){
		// Restores the saved inventory and drops the map entry, so a player never rejoins still
		// tracked as inside.
		Area.leave(evt.getPlayer());
	}
	
	/**
	 * when a player without premium joins in barrier mode, the free blocks of the area are shown to him as barriers
	 * @param evt
	 */
	@EventHandler public void join(PlayerJoinEvent evt){
		
		final Player p = evt.getPlayer();
		
		// This runs 5 ticks after the join. sendBlockChange only changes what this one client
		// sees; the real blocks are untouched.
		Bukkit.getScheduler().runTaskLater(Main.instance, new Runnable(){
			
			@Override
			public void run(){
				if(DataHolder.mode == DataHolder.KickMode.BARRIER && !RankUtils.isPermittedPremium(p)){
					p.sendMessage("Debug");
					for(Location loc : PositionUtils.getAllLocsIn(DataHolder.loc1, DataHolder.loc2)){
						
						// Only air and liquid become barriers, so solid blocks inside the area
						// still look normal.
						if(loc.getBlock().isEmpty() || loc.getBlock().isLiquid())
							p.sendBlockChange(loc, Material.BARRIER, (byte) 0);
					}
				}
			}
		}, 5);
	}
	
	/**
	 * if a player moves in the area we esitmate if he exited or entered and then fire events due to that (like sounds, inventory, etc)
	 * @param evt
	 */
	@EventHandler public void move(PlayerMoveEvent evt){
		Player p = evt.getPlayer();
		
		// Work happens only on a change between outside and tracked-inside. Further moves while
		// already tracked do nothing.
		if(PositionUtils.inArea(p.getLocation(), DataHolder.loc1, DataHolder.loc2)){
			if(!Area.isInPremiumArea(p.getUniqueId())){
				if(RankUtils.isPermittedPremium(p)){
					Area.enter(p);
					
					if(DataHolder.mode == DataHolder.KickMode.INVISIBILITY){
						VisibilityManager.Update();
					}
					
					//Sound
					if(DataHolder.enterExitSound){
						// Sound names differ between server versions. Sound.valueOf throws if the
						// name is not in the running version.
						if(Bukkit.getVersion().contains("1.8")){
							SoundUtils.playsound(p, Sound.valueOf("LEVEL_UP"));
						}else{
							SoundUtils.playsound(p, Sound.valueOf("ENTITY_PLAYER_LEVELUP"));
						}
					}
					//message
					if(DataHolder.enterExitMessages){
						p.sendMessage("\n" + DataHolder.chatPrefix + DataHolder.enterMessage);
					}
				}else{
					//Mode Select
					if(DataHolder.mode == DataHolder.KickMode.PUSH){
						// A turn of the head alone gives no direction to push back along, so the push
						// waits for a step.
						if(p.getLocation().toVector().equals(evt.getTo().toVector()))
							return;
						// Each player is pushed only once per entry. Later moves inside are
						// ignored until a move outside clears the flag.
						if(!pushed.contains(p.getUniqueId())){
							pushed.add(p.getUniqueId());
						}else{
							return;
						}
						//Kick Backwards
						Vector v = p.getLocation().toVector().subtract(evt.getTo().toVector());
						v = v.normalize();
						v = v.multiply(3);
						v = v.setY(1);
						p.setVelocity(v);
						//Sound
						if(Bukkit.getVersion().contains("1.8")){
							SoundUtils.playsound(p, Sound.valueOf("ENDERMAN_HIT"));
						}else{
							SoundUtils.playsound(p, Sound.valueOf("ENTITY_ENDERMEN_HURT"));
						}
						//Commercial
						if(DataHolder.showCommercials){
							p.sendMessage(DataHolder.chatPrefix + DataHolder.message_commercial);
						}
					}else if(DataHolder.mode == DataHolder.KickMode.BARRIER || DataHolder.mode == DataHolder.KickMode.TELEPORT){
						// BARRIER mode also teleports out anyone who gets past the fake barriers.
						p.teleport(DataHolder.teleport);
						//Sound
						if(Bukkit.getVersion().contains("1.8")){
							SoundUtils.playsound(p, Sound.valueOf("ENDERMAN_HIT"));
						}else{
							SoundUtils.playsound(p, Sound.valueOf("ENTITY_ENDERMEN_HURT"));
						}
						//Commercial
						if(DataHolder.showCommercials){
							p.sendMessage(DataHolder.chatPrefix + DataHolder.message_commercial);
						}
					}else if(DataHolder.mode == DataHolder.KickMode.INVISIBILITY){
						// Listed like a pushed player, so that the exit branch shows him again.
						if(!pushed.contains(p.getUniqueId()))
							pushed.add(p.getUniqueId());
						VisibilityManager.Update();
					}
				}
			}
		}else{
			if(Area.isInPremiumArea(p.getUniqueId())){
				Area.leave(p);
				
				if(DataHolder.mode == DataHolder.KickMode.INVISIBILITY){
					VisibilityManager.Update();
				}
				
				//Sound
				if(DataHolder.enterExitSound){
					if(Bukkit.getVersion().contains("1.8")){
						SoundUtils.playsound(p, Sound.valueOf("BURP"));
					}else{
						SoundUtils.playsound(p, Sound.valueOf("ENTITY_PLAYER_BURP"));
					}
				}
				//message
				if(DataHolder.enterExitMessages){
					p.sendMessage("\n" + DataHolder.chatPrefix + DataHolder.exitMessage);
				}
				//action-bar
				if(DataHolder.showActionBar){
					// Clears the bar, because Updater only refreshes it for players inside the
					// area.
					NotificationUtils.sendActionBarMessage(p, "");
				}
			}else{
				// Clearing the flag lets this player be pushed again on the next entry.
				if(pushed.contains(p.getUniqueId())){
					pushed.remove(p.getUniqueId());
					
					if(DataHolder.mode == DataHolder.KickMode.INVISIBILITY){
						VisibilityManager.Update();
					}
				}
			}
		}
	}
	
	/**
	 * Holds players already pushed, or hidden in INVISIBILITY mode, during their current entry. It
	 * is per listener instance and not saved.
	 */
	private ArrayList<UUID> pushed = new ArrayList<>();
}
