/*
 * Keeps each player's coin balance in the shared data YAML under "Oyuncular.<uuid>" and writes the
 * file after every change. It also cancels placing or dropping any item that equals one of the
 * coin stacks Menu builds for amounts 0 to 64.
 */
package com.java.speedyg;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class CoinSistemi implements Listener {
	static Main main;

	public CoinSistemi(Main plugin) {
		CoinSistemi.main = plugin;

	}

	/**
	 * A player with no entry reads as 0, because getInt falls back to 0 for a missing path.
	 */
	public static int oyuncuCoiniOgren(Player p) {
		return main.dataayar.getInt("Oyuncular." + p.getUniqueId());
	}

	/**
	 * This is a read-modify-write: with 10 stored and i = 5 it stores 15, and the whole data file
	 * is saved on each call.
	 */
	public static void oyuncuyaCoinEkle(Player p, int i) {
		int suankicoin = oyuncuCoiniOgren(p);
		main.dataayar.set("Oyuncular." + p.getUniqueId(), suankicoin + i);
		main.kayit(main.dataayar, main.datadosyasi);
	}

	public static void oyuncuyaCoinSil(Player p, int i) {
		int suankicoin = oyuncuCoiniOgren(p);

		main.dataayar.set("Oyuncular." + p.getUniqueId(), suankicoin - i);
		main.kayit(main.dataayar, main.datadosyasi);
	}

	public static void oyuncuCoinSetEt(Player p, Integer i) {
		main.dataayar.set("Oyuncular." + p.getUniqueId(), i);
		main.kayit(main.dataayar, main.datadosyasi);
	}

	@EventHandler
	public void blokkoyma(BlockPlaceEvent e) {
		// Each amount from 0 to 64 is compared with equals, so the held stack has to match one of
		// the built coin stacks exactly.
		for (int i = 0; i < 65; i++) {
			if (e.getItemInHand().equals(Menu.coinitemAmount(i))) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(Mesajlar.yerekoyamazsin);
			}
		}

	}

	@EventHandler
	public void yereAtma(PlayerDropItemEvent e) {
		for (int i = 0; i < 65; i++) {

			if (e.getItemDrop().getItemStack().equals(Menu.coinitemAmount(i))) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(Mesajlar.yerekoyamazsin);
			}
		}
	}
}
