/*
 * Kicks players who stand still on a pressure plate. Each physical interaction with block type 70
 * starts a per-second task that warns halfway, kicks when the configured delay ends, and stops
 * once the player moves.
 */
package io.github.norbevo;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerListener implements Listener{

	int seconds;
	Plugin plg;
	
	public PlayerListener(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		seconds = plugin.getConfig().getInt("plugin.secsbeforekick");
		plg = plugin;
	}
	
	@EventHandler
	public void claymore(final PlayerInteractEvent e){
	
		if(e.getAction().equals(Action.PHYSICAL) && e.getClickedBlock().getTypeId() == 70){
			
			new BukkitRunnable(){
				
				Location old = e.getPlayer().getLocation();
				int i = 0;
				@Override
				public void run(){
					
					// Tick zero only counts; the reference position is retaken at tick one.
					if (i == 1) old = e.getPlayer().getLocation();
					
					if(e.getPlayer().getLocation().distance(old) > 0 && i != 0) {
						this.cancel();
					} else {
						// With 30 seconds, the warning fires at i 15, saying 15 remain.
						if(i == seconds/2)	e.getPlayer().sendMessage(ChatColor.RED + "WARNING! If you do not move off the pressure plate in "+ (seconds - i) +" seconds you will be kicked");
						if(i == seconds){
							e.getPlayer().kickPlayer(ChatColor.GOLD + "Please do not stay AFK on a pressure plate");
							this.cancel();
						}
						
						
					}
					i++;
				}
			}.runTaskTimer(plg, 20L, 20L);
		}
		
	}

}
