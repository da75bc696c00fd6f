/*
 * Holds the plugin's settings in static fields with built-in defaults, and init overwrites them
 * from the main config and the three stored positions. Other classes read these fields directly,
 * and Main calls init right after the config is loaded. Message strings have their '&' colour
 * codes turned into section-sign codes on load. KickMode reads the kickMode setting without regard
 * to case.
 */
package net.dorradex.premiumarea;

import net.dorradex.premiumarea.utils.PositionUtils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class DataHolder {
	
	public static void init(FileConfiguration config){
		
		// The positions come from PositionUtils rather than from the config passed in.
		loc1 = PositionUtils.getPosition("premium1");
		loc2 = PositionUtils.getPosition("premium2");
		teleport = PositionUtils.getPosition("premiumteleport");
		// translateAlternateColorCodes turns text such as "&6Hi" into "§6Hi".
		chatPrefix = ChatColor.translateAlternateColorCodes('&', config.getString("chatprefix"));
		noPermission = ChatColor.translateAlternateColorCodes('&', config.getString("noPermission"));
		// getBoolean returns false for an absent key, so a missing toggle turns that feature off
		// instead of keeping the true default below.
		enterExitMessages = config.getBoolean("showEnterExitMessages");
		enterMessage = ChatColor.translateAlternateColorCodes('&', config.getString("enterMessage"));
		exitMessage = ChatColor.translateAlternateColorCodes('&', config.getString("exitMessage"));
		showActionBar = config.getBoolean("showActionBar");
		enterExitSound = config.getBoolean("playEnterExitSound");
		showCommercials = config.getBoolean("showCommercials");
		message_commercial = ChatColor.translateAlternateColorCodes('&', config.getString("commercials"));
		// Permission nodes are stored as written, with no colour translation.
		adminPerms = config.getString("permissionAdmin");
		premiumPerms = config.getString("permissionPremium");
		mode = KickMode.fromString(config.getString("kickMode"));
	}
	
	//==================================================================================
	//region enum
	public static enum KickMode {
		PUSH("PUSH"), BARRIER("BARRIER"), TELEPORT("TELEPORT"), INVISIBILITY("INVISIBILITY");
		private String name = "";
		
		private KickMode(String name){
			this.name = name;
		}
		
		public String toString(){
			return name;
		}
		
		/**
		 * Matching ignores case, so "teleport" selects TELEPORT. Unknown text, and null, fall
		 * through to PUSH because equalsIgnoreCase never matches them.
		 */
		public static KickMode fromString(String name){
			for(KickMode mode : KickMode.values()){
				if(mode.toString().equalsIgnoreCase(name)){
					return mode;
				}
			}
			return PUSH;
		}
	}
	//endregion
	
	//==================================================================================
	//region Loaded Data
	public static String chatPrefix = "[PremiumArea]";
	public static String noPermission = "§cI`m Sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that this is an error.";
	public static String message_commercial = "§6Buy Premium now! www.premium-shop.example";
	public static boolean showCommercials = true;
	public static boolean showActionBar = true;
	public static boolean enterExitMessages = true;
	public static boolean enterExitSound = true;
	
	public static String enterMessage = "§6you entered the PremiumArea!";
	public static String exitMessage = "§6you left the PremiumArea!";
	
	public static String adminPerms = "premiumarea.admin";
	public static String premiumPerms = "premiumarea.premium";
	
	public static KickMode mode = KickMode.PUSH;
	
	/**
	 * These stay null until init or a /pa set command supplies them.
	 */
	public static Location loc1, loc2, teleport;
	//endregion
}
