// Stand-in of Bukkit's FileConfiguration and ConfigurationSection: YAML read by dotted paths.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.error.YAMLException;

@SuppressWarnings("unchecked")
public class FileConfiguration {
	private Map<String, Object> map = new LinkedHashMap<>();
	private Map<String, Object> defaults = Map.of();

	private static Object find(Object node, String path) {
		for (String key : path.split("\\.")) {
			node = node instanceof Map<?, ?> m ? m.get(key) : null;
		}
		return node;
	}

	public Object get(String path) {
		Object value = find(map, path);
		return value != null ? value : find(defaults, path);
	}

	public int getInt(String path) {
		return get(path) instanceof Number n ? n.intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public ItemStack getItemStack(String path) {
		return get(path) instanceof Map<?, ?> m ? ItemStack.deserialize((Map<String, Object>) m) : null;
	}

	public FileConfiguration getConfigurationSection(String path) {
		if (!(find(map, path) instanceof Map<?, ?> m)) {
			return null;
		}
		FileConfiguration section = new FileConfiguration();
		section.map = (Map<String, Object>) m;
		return section;
	}

	/**
	 * The deep flag is ignored, and only this section's own keys come back. In Bukkit, true also
	 * lists every nested path.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = map;
		for (int i = 0; i < keys.length - 1; i++) {
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		if (value == null) {
			node.remove(keys[keys.length - 1]);
		} else {
			node.put(keys[keys.length - 1], value instanceof ItemStack item ? item.serialize() : value);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(map::putIfAbsent);
		}
	}

	public void setDefaults(InputStream in) {
		defaults = new Yaml().load(in);
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try {
			Object loaded = new Yaml().load(Files.readString(file.toPath()));
			map = loaded instanceof Map<?, ?> m ? (Map<String, Object>) m : new LinkedHashMap<>();
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(map));
	}
}
