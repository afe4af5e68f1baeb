// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only five of Bukkit's ChatColor constants exist here.
	 */
	GOLD("6"), GREEN("a"), RED("c"), LIGHT_PURPLE("d"), BOLD("l");

	final String code;

	ChatColor(String code) {
		this.code = "\u00a7" + code;
	}

	@Override
	public String toString() {
		return code;
	}
}
