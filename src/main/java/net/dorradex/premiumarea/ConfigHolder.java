/*
 * Loads config.yml and positions.yml from the plugin's data folder and exposes each one as a
 * FileConfiguration with a matching save method. The constructor does the loading right away. It
 * first copies the bundled default resource for any file not yet on disk, then parses both files.
 * Each getter and save method shares its field with the other, so a save writes the caller's
 * in-memory edits back to the file they were read from. Load and save errors are printed and not
 * passed on to callers.
 */
package net.dorradex.premiumarea;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHolder {
	
	Main plugin;
	
	public ConfigHolder(Main plugin){
		this.plugin = plugin;
		// Loading runs inside the constructor, so both getters return loaded objects once
		// construction ends.
		this.createConfigs();
	}
	
	//==================================================================================
	//region CONFIG
	public FileConfiguration getConfig(){
		return this.config;
	}
	
	private FileConfiguration config;
	private File configf;
	
	/**
	 * An IOException is only printed, so the caller is never told that a save failed.
	 */
	public void saveConfig(){
		try{
			config.save(configf);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	//endregion
	
	//==================================================================================
	//region POSITIONS
	public FileConfiguration getPositionsConfig(){
		return this.positions;
	}
	
	private FileConfiguration positions;
	private File positionsf;
	
	public void savePositionsConfig(){
		try{
			positions.save(positionsf);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	//endregion
	
	//==================================================================================
	//region loading
	private void createConfigs(){
		configf = new File(plugin.getDataFolder(), "config.yml");
		positionsf = new File(plugin.getDataFolder(), "positions.yml");
		
		if(!configf.exists()){
			configf.getParentFile().mkdirs();
			// The exists check has already passed, so the jar's default copy is written only when
			// the file is absent.
			plugin.saveResource("config.yml", false);
		}
		if(!positionsf.exists()){
			positionsf.getParentFile().mkdirs();
			plugin.saveResource("positions.yml", false);
		}
		
		config = new YamlConfiguration();
		positions = new YamlConfiguration();
		
		// Each load has its own try, so a broken config.yml does not leave positions.yml unloaded.
		// Errors are only printed, and the constructor still returns normally.
		try{
			config.load(configf);
		}catch(IOException e){
			e.printStackTrace();
		}catch(InvalidConfigurationException e){
			e.printStackTrace();
		}
		try{
			positions.load(positionsf);
		}catch(IOException e){
			e.printStackTrace();
		}catch(InvalidConfigurationException e){
			e.printStackTrace();
		}
	}
	//endregion

}
