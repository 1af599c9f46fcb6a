// Stand-in of Bukkit's JavaPlugin: config.yml is read with the jar's copy as its defaults.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private final File dataFolder = Bukkit.getServer().pluginFolder;
	private final File configFile = new File(dataFolder, "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new YamlConfiguration();
		config.setDefaults(getClass().getResourceAsStream("/config.yml"));
		try {
			if (configFile.exists()) {
				config.load(configFile);
			}
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		try {
			if (replace || !file.exists()) {
				file.getParentFile().mkdirs();
				// A name missing from the jar throws a NullPointerException here, where Bukkit
				// throws an IllegalArgumentException.
				Files.write(file.toPath(), getClass().getResourceAsStream("/" + name).readAllBytes());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
