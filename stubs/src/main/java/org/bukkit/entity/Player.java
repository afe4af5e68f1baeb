// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	final String name;
	final PlayerInventory inventory = new PlayerInventory();
	Location location;

	public Player(String name, World world) {
		this.name = name;
		location = new Location(world, 0, 0, 0);
	}

	// A Location can't change, so this serves as a copy
	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.world();
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only drops the player from the server's map and prints the reason as chat, while Bukkit
	 * disconnects the client.
	 */
	public void kickPlayer(String reason) {
		Bukkit.getServer().players.remove(name);
		sendMessage("Kicked: " + reason);
	}

	public ItemStack getItemInHand() {
		return inventory.items[inventory.held];
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public String getDisplayName() {
		return name;
	}
}
