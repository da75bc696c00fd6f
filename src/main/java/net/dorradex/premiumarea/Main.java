/*
 * Plugin entry point. On enable it loads the config, fills DataHolder, registers the area listener
 * and the premiumarea command, and starts a repeating Updater task, logging a status line after
 * each step. Each step has its own try, so one failure does not stop the later steps. On disable
 * it gives stored inventories back to online players.
 */
package net.dorradex.premiumarea;

import net.dorradex.premiumarea.area.AdminCommand;
import net.dorradex.premiumarea.area.Area;
import net.dorradex.premiumarea.area.AreaEvent;
import net.dorradex.premiumarea.area.Updater;
import net.dorradex.premiumarea.utils.PremLocation;

import org.bukkit.Bukkit;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	static{
		// This runs when the class loads, before onEnable reads any YAML, so PremLocation values
		// can be deserialised.
		ConfigurationSerialization.registerClass(PremLocation.class, "PremLocation");
	}
	
	private static ConfigHolder config;
	public static Main instance;
	
	@Override
	public void onEnable(){
		
		// This is set first because other classes reach the plugin through this field, for example
		// to schedule tasks.
		instance = this;
		
		Log("");
		Log("");
		Log("-----[PremiumArea]-----");
		Log("  by PluginDev");
		Log("");
		
		try{
			config = new ConfigHolder(this);
			DataHolder.init(config.getConfig());
			Log(" Config: §aloaded");
		}catch(Exception e){
			e.printStackTrace();
			Log(" Config: §cerror");
		}
		
		try{
			Bukkit.getServer().getPluginManager().registerEvents(new AreaEvent(), this);
			Log(" Events: §aloaded");
		}catch(Exception e){
			Log(" Events: §cerror");
		}
		
		try{
			// getCommand returns null for a command not declared in plugin.yml, and the resulting
			// exception lands in the catch.
			getCommand("premiumarea").setExecutor(new AdminCommand());
			Log(" Commands: §aloaded");
		}catch(Exception e){
			Log(" Commands: §cerror");
		}
		
		try{
			// The task starts after 20 ticks and then runs every tick.
			Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Updater(), 20, 1);
			Log(" Updater: §aloaded");
		}catch(Exception e){
			Log(" Updater: §cerror");
		}
		
		Log("-----------------------");
		Log("");
		Log("");
	}
	
	@Override
	public void onDisable(){
		
		// The saved inventories live only in memory, so players still inside get theirs back now.
		for(Player p : Bukkit.getOnlinePlayers())
			Area.leave(p);
		
		Log("");
		Log("");
		Log("-----[PremiumArea]-----");
		Log("§c§lDISABLED");
		Log("-----------------------");
		Log("");
		Log("");
	}
	
	public static void Log(String log){
		// Non-empty text gets the gold §6 prefix. Empty text prints a single space instead.
		if(!log.equals(""))
			System.out.println("§6" + log);
		else
			System.out.println(" ");
	}
	
	public ConfigHolder getConfigManager(){
		return config;
	}
}
