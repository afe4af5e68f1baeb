/*
 * Bukkit plugin that seeds a default kick delay, then starts the pressure-plate listener.
 */
package io.github.norbevo;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	@Override
	public void onEnable(){
		
		// Runs first, because the listener constructor reads the delay from config.
		loadConfiguration();
		
		new PlayerListener(this);
	}
	
	@Override
	public void onDisable(){
		
	}
	
	public void loadConfiguration(){
		
		// Add default properties
		getConfig().addDefault("plugin.secsbeforekick", 30);
		
		getConfig().options().copyDefaults(true);
		// Save properties
		saveConfig();
	
	}
}
