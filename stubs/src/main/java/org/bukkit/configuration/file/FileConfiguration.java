// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A config.yml: a dotted path is nested keys. */
public class FileConfiguration {
	final File file;
	final Map<String, Object> defaults = new HashMap<>();
	Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) values = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	/** Puts the defaults that the values lack among them. */
	@SuppressWarnings("unchecked")
	public void copyDefaults(boolean copy) {
		// Merges the defaults at once, while in Bukkit copyDefaults only sets an option and the
		// defaults reach the file when it is saved.
		if (copy) defaults.forEach((path, value) -> {
			Map<String, Object> node = values;
			String[] keys = path.split("\\.");
			for (int i = 0; i < keys.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
			node.putIfAbsent(keys[keys.length - 1], value);
		});
	}

	public int getInt(String path) {
		Object node = values;
		for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return ((Number) (node != null ? node : defaults.getOrDefault(path, 0))).intValue();
	}

	public void save() {
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
