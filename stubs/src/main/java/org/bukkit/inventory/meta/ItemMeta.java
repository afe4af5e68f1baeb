// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	String name;
	List<String> lore;
	final Map<Enchantment, Integer> enchants = new HashMap<>();

	public boolean hasDisplayName() {
		return name != null;
	}

	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	/**
	 * Skips the level range check that Bukkit makes when the flag is false.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
	}

	public String toString() {
		return name + " " + lore + " " + enchants;
	}
}
