// Stand-in of Bukkit's Player: an op holds every permission; slot 0 is in hand.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	private final boolean op;
	private final Inventory inventory = new Inventory(36, 41, null);
	private Inventory menu;
	private int level;

	public Player(String name, boolean op) {
		super(name);
		this.op = op;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Ops get every permission and others get none, unlike Bukkit, which checks the named
	 * permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void openInventory(Inventory menu) {
		this.menu = menu;
	}

	public Inventory getOpenInventory() {
		return menu;
	}
}
