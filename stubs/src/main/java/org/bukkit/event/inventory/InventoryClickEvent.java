// Stand-in of Bukkit's InventoryClickEvent: a click on a slot of the menu a player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
	private final Player player;
	private final int slot;

	public InventoryClickEvent(Player player, int slot) {
		this.player = player;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return player;
	}

	public Inventory getView() {
		return player.getOpenInventory();
	}

	public int getRawSlot() {
		return slot;
	}
}
