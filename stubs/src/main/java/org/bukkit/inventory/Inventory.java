// Stand-in of Bukkit's Inventory and InventoryView: slots, null where empty, and a title.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final int storage;
	private final String title;

	public Inventory(int storage, int size, String title) {
		items = new ItemStack[size];
		this.storage = storage;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public ItemStack[] getStorageContents() {
		return java.util.Arrays.copyOf(items, storage);
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/**
	 * Returns nothing and loses whatever does not fit, unlike Bukkit, which returns the leftovers
	 * in a map.
	 */
	public void addItem(ItemStack item) {
		int left = item.amount;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < storage && left > 0; i++) {
				if (pass == 0 ? item.isSimilar(items[i]) : items[i] == null) {
					if (items[i] == null) {
						items[i] = new ItemStack(item.type, 0, item.name);
					}
					int put = Math.min(left, 64 - items[i].amount);
					items[i].amount += put;
					left -= put;
				}
			}
		}
	}
}
