// Stand-in of Bukkit's ItemStack: type, amount and display name, in Bukkit's YAML form.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {
	final Material type;
	int amount;
	final String name;

	public ItemStack(Material type, int amount) {
		this(type, amount, null);
	}

	ItemStack(Material type, int amount, String name) {
		this.type = type;
		this.amount = amount;
		this.name = name;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Compares only type and display name, while Bukkit's also compares the rest of the item's
	 * meta.
	 */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && Objects.equals(name, other.name);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack o && isSimilar(o) && amount == o.amount;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(type, amount, name);
	}

	@Override
	public String toString() {
		return amount + " " + type + (name == null ? "" : " " + name);
	}

	/**
	 * Unlike Bukkit's, this always writes amount and adds the == class key itself.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("==", "org.bukkit.inventory.ItemStack");
		map.put("type", type.name());
		map.put("amount", amount);
		if (name != null) {
			map.put("meta", Map.of("==", "ItemMeta", "meta-type", "UNSPECIFIC", "display-name", name));
		}
		return map;
	}

	public static ItemStack deserialize(Map<String, Object> map) {
		Object meta = map.get("meta");
		return new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.getOrDefault("amount", 1),
				meta instanceof Map<?, ?> m ? (String) m.get("display-name") : null);
	}
}
