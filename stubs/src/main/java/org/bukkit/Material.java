// Stand-in of Bukkit's Material: the item types that the plug-in's files and the README use.
package org.bukkit;

public enum Material {
	GOLD_NUGGET, EXPERIENCE_BOTTLE, DIAMOND, STONE
}
