// Stand-in of Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no placed block, unlike Bukkit's.
 */
public class BlockPlaceEvent extends Event {
	private final Player player;
	private final ItemStack hand;

	public BlockPlaceEvent(Player player, ItemStack hand) {
		this.player = player;
		this.hand = hand;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItemInHand() {
		return hand;
	}
}
