/*
 * Opens and serves three chest menus that are told apart only by their titles: a bank, a market
 * and a level shop. The market and level menus show one section of main.menuayar, one entry per
 * slot from 0 in key order. A click maps its raw slot back through the same key order to find that
 * entry's price and reward. Any click in the bank menu deposits the player's coin items, and
 * admins add or remove market entries, each change written out with Main.kayit.
 */
package com.java.speedyg;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Menu implements Listener {
	static Main main;

	public static String bankabaslik = "§8Mobcoin Banka", marketbaslik = "§8Mobcoin Market",
			levelbaslik = "§8Mobcoin Level";

	public Menu(Main plugin) {
		Menu.main = plugin;
	}

	public static ItemStack coinitemAmount(int i) {
		// Only the copy's amount is changed; the stack the config returned keeps its own.
		ItemStack item = main.getConfig().getItemStack("Coin-Tipi.Item").clone();
		item.setAmount(i);
		return item;
	}

	public static void bankaMenusuAc(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, bankabaslik);
		inv.setItem(4, coinitemAmount(1));
		p.openInventory(inv);
	}

	public static void duzenleVeAc(Player p) {
		menuAc(p, "Market", marketbaslik);
	}

	public static void levelmenusuduzenleveAc(Player p) {
		menuAc(p, "Level", levelbaslik);
	}

	private static void menuAc(Player p, String bolum, String baslik) {
		Inventory inv = Bukkit.createInventory(null, 54, baslik);
		int slot = 0;
		// Slot i gets the i-th key, and menuTiklama rebuilds the same key list to turn a clicked
		// slot back into an entry.
		for (String isim : main.menuayar.getConfigurationSection(bolum).getKeys(false)) {
			inv.setItem(slot++, main.menuayar.getItemStack(bolum + "." + isim + ".Item"));
		}
		p.openInventory(inv);
	}

	public static void oyuncuElindekiniMenuyeEkle(Player p, String isim, Integer degeri) {
		ItemStack item = p.getItemInHand();
		if (item == null) {
			p.sendMessage(Mesajlar.elinizbos);
			return;
		}
		main.menuayar.set("Market." + isim + ".Item", item);
		main.menuayar.set("Market." + isim + ".Fiyat", degeri);
		Main.kayit(main.menuayar, main.menudosyasi);
		p.sendMessage(Mesajlar.marketeeklendi.replace("@isim", isim).replace("@coin", String.valueOf(degeri)));
	}

	public static void menudenSil(Player p, String isim) {
		if (main.menuayar.getConfigurationSection("Market." + isim) == null) {
			p.sendMessage(Mesajlar.markettebulunamadi.replace("@isim", isim));
			return;
		}
		main.menuayar.set("Market." + isim, null);
		Main.kayit(main.menuayar, main.menudosyasi);
		p.sendMessage(Mesajlar.marketensilindi.replace("@isim", isim));
	}

	@EventHandler
	public void menuTiklama(InventoryClickEvent e) {
		String baslik = e.getView().getTitle();
		// For example, the level title gives Level and the bank title gives null but passes the
		// check below. Any other title returns before the event is cancelled.
		String bolum = baslik.equals(marketbaslik) ? "Market" : baslik.equals(levelbaslik) ? "Level" : null;
		if (bolum == null && !baslik.equals(bankabaslik)) {
			return;
		}
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		if (bolum == null) {
			bankayaYatir(p);
			return;
		}
		List<String> isimler = new ArrayList<>(main.menuayar.getConfigurationSection(bolum).getKeys(false));
		// Clicks on empty menu slots or below the menu do nothing, such as raw slot 5 when there
		// are two entries.
		if (e.getRawSlot() < 0 || e.getRawSlot() >= isimler.size()) {
			return;
		}
		String yol = bolum + "." + isimler.get(e.getRawSlot());
		int fiyat = main.menuayar.getInt(yol + ".Fiyat");
		if (CoinSistemi.oyuncuCoiniOgren(p) < fiyat) {
			p.sendMessage(Mesajlar.okadarcoininyok.replaceAll("@coin", String.valueOf(CoinSistemi.oyuncuCoiniOgren(p))));
			return;
		}
		CoinSistemi.oyuncuyaCoinSil(p, fiyat);
		if (bolum.equals("Market")) {
			p.getInventory().addItem(main.menuayar.getItemStack(yol + ".Item"));
		} else {
			// A level entry adds its Level value, so a player at level 3 who buys Level: 5 ends at
			// 8.
			p.setLevel(p.getLevel() + main.menuayar.getInt(yol + ".Level"));
		}
		p.sendMessage(Mesajlar.satinaldiniz.replaceAll("@coin", String.valueOf(fiyat)));
	}

	private static void bankayaYatir(Player p) {
		ItemStack[] icerik = p.getInventory().getContents();
		int adet = 0;
		for (int i = 0; i < icerik.length; i++) {
			// ItemStack.equals also compares amounts, so the coin template is built with this
			// slot's own amount. A stack of 5 is compared with a 5-coin template and is taken only
			// if everything else matches.
			if (icerik[i] != null && icerik[i].equals(coinitemAmount(icerik[i].getAmount()))) {
				adet += icerik[i].getAmount();
				p.getInventory().setItem(i, null);
			}
		}
		if (adet == 0) {
			p.sendMessage(Mesajlar.coininyok);
			return;
		}
		CoinSistemi.oyuncuyaCoinEkle(p, adet);
		p.sendMessage(Mesajlar.bankayayatirildi.replaceAll("@adet", String.valueOf(adet)));
	}
}
