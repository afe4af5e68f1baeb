// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
	public final ItemStack[] items = new ItemStack[36];
	public int held;

	public PlayerInventory() {
		Arrays.setAll(items, i -> new ItemStack(Material.AIR, 0));
	}

	/**
	 * Drops the item when full, while Bukkit returns the leftovers.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) if (items[i].getType() == Material.AIR) {
			items[i] = item;
			return;
		}
	}
}
