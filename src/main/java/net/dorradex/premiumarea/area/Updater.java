/*
 * Repeating task that, while the action bar is enabled, sends an animated "Premium-Area" title to
 * each online player inside the area. The static frame counter moves forward once per run through
 * 0 to 13. getStageString turns each frame into text in which a yellow window slides across gold
 * letters. With Main's one-tick period, a full cycle takes 14 ticks.
 */
package net.dorradex.premiumarea.area;

import net.dorradex.premiumarea.DataHolder;
import net.dorradex.premiumarea.utils.NotificationUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * 
 *         This class is a simple updater. It refreshes the action bar status.
 * 
 */
public class Updater implements Runnable {
	
	private static int frame = 0;
	
	@Override
	public void run(){
		if(DataHolder.showActionBar){
			// The reset comes before use, so frame 14 becomes 0 and getStageString never reaches
			// its null default.
			if(frame > 13){
				frame = 0;
			}
			
			String message = getStageString(frame);
			
			for(Player p : Bukkit.getOnlinePlayers()){
				if(Area.isInPremiumArea(p.getUniqueId())){
					NotificationUtils.sendActionBarMessage(p, message);
				}
			}
			
			// frame only moves while showActionBar is true.
			frame++;
		}
	}
	
	private String getStageString(int i){
		
		String col1 = "§6§l";
		String col2 = "§e§l";
		
		// For example, frame 3 gives gold "P", yellow "re" and gold "mium-Area". Frames 1 and 13
		// highlight a single letter at either end.
		switch(i){
			case 0:
				return col1 + "Premium-Area";
			case 1:
				return col2 + "P" + col1 + "remium-Area";
			case 2:
				return col2 + "Pr" + col1 + "emium-Area";
			case 3:
				return col1 + "P" + col2 + "re" + col1 + "mium-Area";
			case 4:
				return col1 + "Pr" + col2 + "em" + col1 + "ium-Area";
			case 5:
				return col1 + "Pre" + col2 + "mi" + col1 + "um-Area";
			case 6:
				return col1 + "Prem" + col2 + "iu" + col1 + "m-Area";
			case 7:
				return col1 + "Premi" + col2 + "um" + col1 + "-Area";
			case 8:
				return col1 + "Premiu" + col2 + "m-" + col1 + "Area";
			case 9:
				return col1 + "Premium" + col2 + "-A" + col1 + "rea";
			case 10:
				return col1 + "Premium-" + col2 + "Ar" + col1 + "ea";
			case 11:
				return col1 + "Premium-A" + col2 + "re" + col1 + "a";
			case 12:
				return col1 + "Premium-Ar" + col2 + "ea";
			case 13:
				return col1 + "Premium-Are" + col2 + "a";
			default:
				return null;
		}
	}
	
}
