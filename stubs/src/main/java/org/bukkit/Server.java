// Minecraft server stand-in: loads plugin jars and acts out lines of standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final Map<String, Player> players = new HashMap<>();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public long tick;
	final List<JavaPlugin> plugins = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();
	final World world = new World();

	public Server() {
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	/**
	 * Looks the name up exactly and case-sensitively, while Bukkit's getPlayer also accepts a
	 * case-insensitive name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** Enables the plugin of a jar, or of a folder of classes, by its plugin.yml. */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
		plugin.description = new PluginDescriptionFile(yml);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void exec(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		Player p = players.get(w[0]);
		if (w[0].startsWith("/")) command(System.out::println, w);
		else if (w[0].equals("join")) players.put(w[1], new Player(w[1], world));
		else if (w[0].equals("wait")) for (int i = Integer.parseInt(w[1]) * 20; i > 0; i--) {
			tick++;
			for (BukkitRunnable task : new ArrayList<>(tasks)) if (!task.due(tick)) tasks.remove(task);
		}
		else if (p == null) System.out.println("Not online: " + w[0]);
		else if (w[1].startsWith("/")) command(p, Arrays.copyOfRange(w, 1, w.length));
		else switch (w[1]) {
		case "move" -> p.teleport(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
		case "click" -> pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, null));
		case "step" -> pluginManager.callEvent(new PlayerInteractEvent(p, Action.PHYSICAL, new Block(Integer.parseInt(w[2]))));
		case "hold" -> p.getInventory().held = Integer.parseInt(w[2]);
		case "look" -> {
			Location l = p.getLocation();
			System.out.println(w[0] + " at " + l.x() + " " + l.y() + " " + l.z() + ", holding slot " + p.getInventory().held);
			ItemStack[] items = p.getInventory().items;
			for (int i = 0; i < items.length; i++) if (items[i].getType() != Material.AIR) System.out.println(w[0] + " slot " + i + ": " + items[i]);
		}
		default -> System.out.println("Unknown action: " + w[1]);
		}
	}

	/** Hands "/NAME ARGS" to the plugin whose plugin.yml declares the command NAME. */
	void command(CommandSender sender, String[] w) {
		String name = w[0].substring(1).toLowerCase();
		for (JavaPlugin plugin : plugins) if (plugin.description.yml.get("commands") instanceof Map<?, ?> c && c.containsKey(name)) {
			// The boolean result is dropped, while Bukkit shows the command's usage message when
			// onCommand returns false, and aliases aren't matched here.
			plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(w, 1, w.length));
			return;
		}
		sender.sendMessage("Unknown command: " + name);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String jar : args) server.load(new File(jar));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) try {
			server.exec(line);
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (JavaPlugin plugin : server.plugins) plugin.onDisable();
	}
}
