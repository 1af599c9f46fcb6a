// Stand-in of Bukkit's EntityType: the mobs that config.yml and the README use.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, SKELETON, CREEPER, COW
}
