/*
 * Plugin entry point that writes the default countdown to the config, registers the book listener,
 * and handles the telebook command. The command hands out an unset book, either to the sender or
 * to a named online player, or builds a book already set to given coordinates. Books made by the
 * create forms use the same name format the listener parses, so the listener treats them like
 * books set by right-clicking. Only players can run the command; the console gets a refusal.
 */
package io.github.norbevo;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	public void onEnable() {
		//Enable
		Bukkit.getServer().getLogger().info("TeleBook v"+getDescription().getVersion()+"Enabled");
		// Must run before the listener is built, because its constructor reads
		// telebook.secondsbeforetp once.
		loadConfiguration();
		new PlayerListener(this);
	}
	
	@Override
	public void onDisable() {
		//Disable
	}
	
	public void loadConfiguration(){
		//Config Stuff
		getConfig().addDefault("telebook.secondsbeforetp", 5);
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void giveTelebook(Player player) {
		//Method that gives the player the TeleBook
		ItemStack book = new ItemStack(Material.BOOK, 1);
		ItemMeta meta = book.getItemMeta();
		// Red then bold, exactly the name the listener compares against to decide a book is not
		// yet set.
		meta.setDisplayName(""+ChatColor.RED+ChatColor.BOLD+"TeleBook");
		
		//Adding Lore
		List<String> l = new ArrayList<>();
		l.add(""+ChatColor.LIGHT_PURPLE+"Right-Click to set the teleport location.");
		meta.setLore(l);
		
		book.setItemMeta(meta);
		player.getInventory().addItem(book);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("telebook")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED+"Only a player can use this command!");
			} else {
				Player player = (Player) sender;
				// Dispatches on argument count: 0 gives the sender a book, 1 is help or a
				// username, 4 is create with coordinates for the sender, 5 is create for a named
				// player, and any other count is rejected.
				switch(args.length) {
				case 0:
					//Give the player a Telebook
					giveTelebook(player);
					player.sendMessage(""+ChatColor.GREEN+"[TeleBook] Telebook spawned in your inventory.");
					break;
				case 1:
					//Help Menu
					if(args[0].equalsIgnoreCase("help")) {
						player.sendMessage("/telebook - gives you a Telebook \n"
								+ "/telebook [username] - gives the speciefied user a Telebook \n"
								+ "/telebook help - Help menu \n"
								+ "/telebook create [X] [Y] [Z] - Gives you a Telebook already set on those coordonates \n"
								+ "/telebook create [username] [X] [Y] [Z] - Gives the specified user a Telebook already set on those coordonates");
						break;
					}
					
					//Give another player a Telebook
					String username = args[0];
					// getPlayerExact needs the full name of an online player; null means nobody
					// matches, so nothing is given.
					if(Bukkit.getPlayerExact(username)==null) {
						player.sendMessage(ChatColor.RED+"Player doesn't exist or is not online.");
					} else {
						Player rec = Bukkit.getServer().getPlayer(username);
						giveTelebook(rec);
						player.sendMessage(ChatColor.GREEN+"[TeleBook] A Telebook was sent to "+ChatColor.GOLD+username);
						rec.sendMessage(""+ChatColor.GREEN+"[TeleBook] User "+ChatColor.GOLD+player.getDisplayName()+ChatColor.GREEN+
								" spawned a Telebook for you!");
						break;
					}
					break;
				case 4:
					//Create the teleport item and give it to the player
					if(args[0].equalsIgnoreCase("create")) {
						int x, y, z;
						try {
							x = Integer.parseInt(args[1]);
							y = Integer.parseInt(args[2]);
							z = Integer.parseInt(args[3]);
						} catch (NumberFormatException e) {
							player.sendMessage(""+ChatColor.RED+"Invalid coordonates");
							break;
						}
						
						ItemStack book = new ItemStack(Material.BOOK, 1);
						ItemMeta meta = book.getItemMeta();
						meta.addEnchant(Enchantment.DURABILITY, 1, true);
						// Same name layout the listener builds when a book is set, so its
						// startsWith check and colon and comma parsing read x, y and z back;
						// "create 10 64 -5" yields "TeleBook: 10, 64, -5".
						meta.setDisplayName(""+ChatColor.BOLD+ChatColor.GREEN+"TeleBook: "+x+", "+y+", "+z);
						
						//Adding Lore
						List<String> l = new ArrayList<>();
						l.add(""+ChatColor.LIGHT_PURPLE+"Right-Click to teleport to X:"+x+", Y:"+y+", Z:"+z);
						meta.setLore(l);
						
						book.setItemMeta(meta);
						
						player.getInventory().addItem(book);
						
						player.sendMessage(""+ChatColor.GREEN+"[TeleBook] Telebook spawned for "+ChatColor.BOLD+x+" "+y+" "+z);
					} else {
						player.sendMessage(""+ChatColor.GREEN+"[TeleBook] Unknown command!");
					}
					break;
				case 5:
					//Create the teleport item and give it to another player
					if(args[0].equalsIgnoreCase("create")) {
						// Reuses the variable declared in case 1, since all switch cases share one
						// block scope.
						username = args[1];
						if(Bukkit.getPlayerExact(username)==null) {
							player.sendMessage(ChatColor.RED+"Player doesn't exist or is not online.");
						} else {
							int x, y, z;
							try {
								x = Integer.parseInt(args[2]);
								y = Integer.parseInt(args[3]);
								z = Integer.parseInt(args[4]);
							} catch (NumberFormatException e) {
								player.sendMessage(""+ChatColor.RED+"Invalid coordonates");
								break;
							}
							
							ItemStack book = new ItemStack(Material.BOOK, 1);
							ItemMeta meta = book.getItemMeta();
							// Built identically to the four-argument form; both copies must change
							// together with the listener's parsing.
							meta.addEnchant(Enchantment.DURABILITY, 1, true);
							meta.setDisplayName(""+ChatColor.BOLD+ChatColor.GREEN+"TeleBook: "+x+", "+y+", "+z);
							
							//Adding Lore
							List<String> l = new ArrayList<>();
							l.add(""+ChatColor.LIGHT_PURPLE+"Right-Click to teleport to X:"+x+", Y:"+y+", Z:"+z);
							meta.setLore(l);
							
							book.setItemMeta(meta);
							
							Bukkit.getPlayer(username).getInventory().addItem(book);
							
							player.sendMessage(ChatColor.GREEN+"[TeleBook] Telebook spawned to "+ChatColor.GOLD+username+ChatColor.GREEN+" for "+ChatColor.BOLD+x+" "+y+" "+z);
							Bukkit.getPlayer(username).sendMessage(ChatColor.GREEN+"[TeleBook] User "+ChatColor.GOLD+player.getDisplayName()+ChatColor.GREEN+" spanwed a telebook for you for "
									+ChatColor.BOLD+x+" "+y+" "+z);
							
						}
					} else {
						player.sendMessage(ChatColor.GREEN+"[TeleBook] Unknown command!");
					}
					break;
				default:
					player.sendMessage(ChatColor.RED+"Invalid arguments!");
					break;
				}
			}
		}
		// Returning true in every path stops Bukkit from also printing the command's usage text,
		// since each error case already sent its own message.
		return true;
	}
}
