// Stand-in of Bukkit's YamlConfiguration; the work is done in FileConfiguration.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
