/*
 * Turns a specially named book into a personal teleporter. The first right-click in the air stores
 * the player's block coordinates in the book's name and lore, and later right-clicks read them
 * back and teleport the player within their current world. The constructor registers the listener
 * and reads the delay once, so the config must be loaded before it runs. With a delay of zero the
 * teleport is immediate; otherwise a repeating task counts down once per second and cancels if the
 * player moves.
 */
package io.github.norbevo;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerListener implements Listener{
	/**
	 * Countdown length in seconds, fixed at construction from telebook.secondsbeforetp, so config
	 * edits take effect only when a new listener is built.
	 */
	int seconds;
	Plugin plg;
	public PlayerListener(main plugin) {
		//Registering Events
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		seconds = plugin.getConfig().getInt("telebook.secondsbeforetp");
		plg = plugin;
	}
	
	@EventHandler
	public void interact(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		//Setting home it when the player uses the Telebook for the first time
		if(p.getItemInHand().getType().equals(Material.BOOK) && p.getItemInHand().getItemMeta().hasDisplayName()
				&& p.getItemInHand().getItemMeta().getDisplayName().equals(""+ChatColor.RED+ChatColor.BOLD+"TeleBook")
				&& event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			// Only an unset book, named exactly red-bold "TeleBook", reaches here; renaming it
			// below sends later clicks to the teleport branch, and the else-if keeps one click
			// from doing both.
			ItemMeta meta = p.getItemInHand().getItemMeta();
			p.sendMessage(ChatColor.GREEN+"[TeleBook] Location Set!");
			meta.addEnchant(Enchantment.DURABILITY, 1, true);
			// The bold-then-green prefix and the "X, Y, Z" layout must match the startsWith check
			// below and the split parsing; standing at 10, 64, -5 gives "TeleBook: 10, 64, -5".
			meta.setDisplayName(""+ChatColor.BOLD+ChatColor.GREEN+"TeleBook: "+p.getLocation().getBlockX()+", "+p.getLocation().getBlockY()+", "+p.getLocation().getBlockZ());
			
			//Adding Lore
			List<String> l = new ArrayList<>();
			l.add(""+ChatColor.LIGHT_PURPLE+"Right-Click to teleport to X:"+p.getLocation().getBlockX()+", Y:"+p.getLocation().getBlockY()+", Z:"+p.getLocation().getBlockZ());
			meta.setLore(l);
			p.getItemInHand().setItemMeta(meta);
		} else 
		//Teleporting player home
		if(p.getItemInHand().getType().equals(Material.BOOK) && p.getItemInHand().getItemMeta().hasDisplayName()
				&& p.getItemInHand().getItemMeta().getDisplayName().startsWith(""+ChatColor.BOLD+ChatColor.GREEN+"TeleBook: ")
				&& event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
			if(seconds==0) {
				//Getting Coordonates from the item in hand
				String name = p.getItemInHand().getItemMeta().getDisplayName();
				// Color codes contain no colon, so splitting on ':' leaves " 10, 64, -5", which
				// splitting on ',' and stripping spaces turns into 10, 64 and -5.
				String coords = name.split(":")[1];
				String X = coords.split(",")[0];
				X = X.replaceAll("\\s+","");
				String Y = coords.split(",")[1];
				Y = Y.replaceAll("\\s+","");
				String Z = coords.split(",")[2];
				Z = Z.replaceAll("\\s+","");
				
				//Getting World
				World w = p.getWorld();
				// Uses the player's current world, since only coordinates are stored in the name.
				Location loc = new Location(w, Integer.parseInt(X), Integer.parseInt(Y), Integer.parseInt(Z));
				p.teleport(loc);
				p.sendMessage(""+ChatColor.GREEN+"[TeleBook] You have been teleported to "+X+" ,"+Y+" ,"+Z);
			}
			else {
				//set old location
				Location old = p.getLocation();
				// The name is captured now so the task teleports to this book's target even if the
				// player switches items during the countdown.
				String name = p.getItemInHand().getItemMeta().getDisplayName();
				// Starts after 20 ticks and repeats every 20 ticks; with seconds = 5 it announces
				// 5, 4, 3, 2, 1 and teleports on the fifth run.
				new BukkitRunnable() {
					int i = seconds;
					@Override
					public void run() {
						p.sendMessage(ChatColor.GREEN+"[TeleBook] Stand still! Teleporting in "+i+" seconds...");
						//check for movement
						if(p.getLocation().distance(old)>0) {
							p.sendMessage(ChatColor.GREEN+"[TeleBook] Teleportation cancelled!");
							cancel();
							return;
						}
						//teleporting
						i--;
						if (i==0) {
							//Getting Coordonates from the clicked book
							String coords = name.split(":")[1];
							String X = coords.split(",")[0];
							X = X.replaceAll("\\s+","");
							String Y = coords.split(",")[1];
							Y = Y.replaceAll("\\s+","");
							String Z = coords.split(",")[2];
							Z = Z.replaceAll("\\s+","");
							
							//Getting World
							World w = p.getWorld();
							Location loc = new Location(w, Integer.parseInt(X), Integer.parseInt(Y), Integer.parseInt(Z));
							p.teleport(loc);
							p.sendMessage(""+ChatColor.GREEN+"[TeleBook] You have been teleported to "+X+" ,"+Y+" ,"+Z);
							// Stops the timer once the teleport is done so the task does not keep
							// running.
							cancel();
						}
					}
				}.runTaskTimer(plg, 20, 20);
			}
		}
		
		
	}
}
