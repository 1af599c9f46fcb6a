/*
 * Pays coins for mob kills and holds static helpers that the command code uses: the configured
 * coin value and display name of a mob type, a free-slot check and an integer test.
 */
package com.java.speedyg;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Eventler implements Listener {
	static Main main;

	public Eventler(Main plugin) {
		Eventler.main = plugin;

	}

	@EventHandler
	public void mobEventi(EntityDeathEvent e) {
		if (e.getEntity().getKiller() instanceof Player) {
			Player p = e.getEntity().getKiller();
			LivingEntity entity = e.getEntity();
			// Each key under Coin-Drop-Degerleri must be an EntityType name, or valueOf throws.
			// The first key that matches the dead entity sends the message and credits its value
			// (for example, ZOMBIE: 5 adds 5), and then the method returns.
			for (String mobadi : main.getConfig().getConfigurationSection("Coin-Drop-Degerleri").getKeys(false)) {
				if (entity.getType().equals(EntityType.valueOf(mobadi))) {
					p.sendMessage(Mesajlar.oldurdunuzmesaji
							.replaceAll("@mob", turkceOkunusOgren(mobadi))
							.replaceAll("@coin",
									String.valueOf(coinDropDegeriOgren(mobadi)))); //Ne kadarlık coin aldığını söylemesi gereken yer..
					CoinSistemi.oyuncuyaCoinEkle(p, coinDropDegeriOgren(mobadi)); //Oyuncuya coin ekler...
					return;
				}
			}
		}
	}

	public static int coinDropDegeriOgren(String mobadi) {
		return main.getConfig().getInt("Coin-Drop-Degerleri." + mobadi);
	}

	public static String turkceOkunusOgren(String mobadi) {
		// Each & in the configured name becomes §, the colour-code prefix that Minecraft chat
		// uses.
		return main.getConfig().getString("Turkce-Okunuslari." + mobadi).replaceAll("&", "§");
	}

	public static boolean oyuncuEnvanteriBosAlanOgren(Player player, int adet) {
		Inventory inv = player.getInventory();
		int bosalan = 0;

		for (ItemStack item : inv.getStorageContents()) {
			if (item == null) {
				bosalan++;
			}
		}

		// This is integer division: adet 100 gives 1, so at least 2 empty storage slots are
		// needed, while adet 10 gives 0, so one empty slot is enough.
		if (bosalan > (adet / 64)) { 
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}

		return true;
	}

}
