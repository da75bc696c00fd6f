/*
 * Handles the premiumarea command for players with the admin permission. "set 1", "set 2" and "set
 * teleport" store the sender's current location through PositionUtils and in the matching
 * DataHolder field. Any other argument shape shows the help text, and non-players and non-admins
 * get a refusal. Every path returns true, so Bukkit never prints the command's usage line.
 */
package net.dorradex.premiumarea.area;

import net.dorradex.premiumarea.DataHolder;
import net.dorradex.premiumarea.utils.PositionUtils;
import net.dorradex.premiumarea.utils.RankUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 
 *         This class manages all /pa commands and permissions
 * 
 */
public class AdminCommand implements CommandExecutor {
	
	/**
	 * When a /pa command is typed. We get the location of the 2 points and teleport position.
	 *
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player) sender;
			
			if(RankUtils.isPermittedAdmin(p)){
				
				if(args.length == 2){
					
					if(args[0].equals("set")){
						
						// "teleport" is matched without regard to case and saved under a
						// lowercased key, so "set TELEPORT" writes "premiumteleport".
						if(!args[1].equalsIgnoreCase("teleport")){
							int i = 0;
							try{
								// Only 1 or 2 pass. For example "3" or "abc" prints the hint and
								// returns before anything is saved.
								i = Integer.parseInt(args[1]);
								if(i != 1 && i != 2){
									p.sendMessage("§cUse 1, 2 or teleport");
									return true;
								}
							}catch(Exception e){
								p.sendMessage("§cUse 1, 2 or teleport");
								return true;
							}
							PositionUtils.setPosition("premium" + args[1], p.getLocation());
							p.sendMessage(DataHolder.chatPrefix + "You set the " + args[1] + ". Position of the premiumarea!");
							// i can only be 1 or 2 at this point, so the else branch means the
							// second corner.
							if(i == 1)
								DataHolder.loc1 = p.getLocation();
							else
								DataHolder.loc2 = p.getLocation();
							// AreaEvent sends barrier blocks only when a player joins, so players
							// already online keep the old outline.
							if(DataHolder.mode == DataHolder.KickMode.BARRIER){
								p.sendMessage(DataHolder.chatPrefix + "§cYou need to restart the server for the new Area to take effect correctly! Else there will be problems!");
							}
							return true;
						}else{
							PositionUtils.setPosition("premium" + args[1].toLowerCase(), p.getLocation());
							p.sendMessage(DataHolder.chatPrefix + "You set the Teleportation Position of the premiumarea!");
							
							DataHolder.teleport = p.getLocation();
							return true;
						}
					}
				}
				
				sendHelp(p);
				return true;
			}else{
				p.sendMessage(DataHolder.noPermission);
				return true;
			}
		}else{
			sender.sendMessage("Only Player Commands");
			return true;
		}
	}
	
	/**
	 * The help text lists only the corner form of the set command.
	 */
	private void sendHelp(Player p){
		p.sendMessage("§6-----" + DataHolder.chatPrefix + "§6-----");
		p.sendMessage("");
		p.sendMessage("§0 -§8/§6pa set [1/2] §7- sets the corners of the premium area");
		p.sendMessage("§6-----------------------");
	}
	
}
