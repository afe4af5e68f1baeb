// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	public final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	/**
	 * Gives the text null when there is no version, while Bukkit requires one.
	 */
	public String getVersion() {
		return "" + yml.get("version");
	}
}
