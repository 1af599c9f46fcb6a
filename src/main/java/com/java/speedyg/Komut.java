/*
 * Executes the plugin's command by routing a player's input first by argument count, then by the
 * first argument (case-insensitively). The routes cover coin queries, menu openings, reloads,
 * coin-to-item conversion, transfers and admin edits, mostly through CoinSistemi, Menu and
 * Mesajlar. Admin-only subcommands check mobcoin.admin and send the permission message otherwise.
 * Any sender that is not a player, such as the console, gets a full reload whatever the arguments.
 * Every path returns true, so Bukkit never prints the command's usage text.
 */
package com.java.speedyg;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Komut implements CommandExecutor {
	static Main main;

	public Komut(Main plugin) {
		Komut.main = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 0) {
				// Admins see the full subcommand list, and everyone else gets a shorter one that
				// includes gonder.
				if (p.hasPermission("mobcoin.admin")) {
					p.sendMessage("§eMobcoin Komutları");
					p.sendMessage("§e/mcoin coin §8| §7Coininizi öğrenirsiniz");
					p.sendMessage("§e/mcoin market §8| §7Market menüsü açılır");
					p.sendMessage("§e/mcoin level §8| §7Level menüsü açılır");
					p.sendMessage("§e/mcoin reload §8| §7Dosyaları yeniler");
					p.sendMessage("§e/mcoin banka §8| §7Envanterinizdeki coinleri hesabınıza atmanıza yardımcı olur!");
					p.sendMessage("§e/mcoin donustur <miktar> §8| §7Hesabınızdaki coinlerin belli miktarını coine cevirir.");
					p.sendMessage("§e/mcoin coin <oyuncu> §8| §7Oyuncu coinini görürsünüz");
					p.sendMessage("§e/mcoin setcoin <oyuncu> <miktar> §8| §7Oyuncu coinini ayarlarsınız.");
					p.sendMessage("§e/mcoin ekle <isim> <coindeğeri> §8| §7Satış menüsüne item eklersiniz.");
					p.sendMessage("§e/mcoin sil <isim>  §8| §7Satış menüsünden item silersiniz.");
				} else {
					p.sendMessage("§eMobcoin Komutları");
					p.sendMessage("§e/mcoin market §8| §7Market menüsü açılır");
					p.sendMessage("§e/mcoin level §8| §7Level menüsü açılır");
					p.sendMessage("§e/mcoin coin §8| §7Coininizi öğrenirsiniz");
					p.sendMessage("§e/mcoin banka §8| §7Envanterinizdeki coinleri hesabınıza atmanıza yardımcı olur!");
					p.sendMessage("§e/mcoin donustur <miktar> §8| §7Hesabınızdaki coinlerin belli miktarını coine çevirir.");
					p.sendMessage("§e/mcoin gonder <oyuncuadi> <miktar> §8| §7Bir oyuncuya coin gönderebilirsiniz!");
				}
			} else if (args.length == 1) {

				// With one argument, coin shows the player's own balance, while banka, market and
				// level open Menu screens.
				if (args[0].equalsIgnoreCase("coin")) {
					p.sendMessage(Mesajlar.coininiz.replaceAll("@coin", String.valueOf(CoinSistemi.oyuncuCoiniOgren(p))));

				} else if (args[0].equalsIgnoreCase("banka")) {
					Menu.bankaMenusuAc(p);
				} else if (args[0].equalsIgnoreCase("reload")) {
					// The reload order is data, messages, main config, menu file, and then
					// Mesajlar re-reads its texts.
					if (p.hasPermission("mobcoin.admin")) {
						main.verileriYenile();
						main.mesajDosyasiYenile();
						main.reloadConfig();
						main.menuVerileriYenile();
						Mesajlar.mesajlariYukle();
						sender.sendMessage(Mesajlar.reloadbasarili);

					} else {
						p.sendMessage(Mesajlar.yetkimesaj);
					}
				} else if (args[0].equalsIgnoreCase("market")) {
					Menu.duzenleVeAc(p);
				} else if (args[0].equalsIgnoreCase("level")) {
					Menu.levelmenusuduzenleveAc(p);
				} else {
					p.sendMessage(Mesajlar.yanliskullanim);
				}
			} else if (args.length == 2) {

				if (args[0].equalsIgnoreCase("coin")) {
					if (p.hasPermission("mobcoin.admin")) {
						String oyuncuadi = args[1];
						// Bukkit.getPlayer finds only online players, so an offline target gets
						// the not-online message.
						if (Bukkit.getPlayer(oyuncuadi) != null) {
							Player oyuncu = Bukkit.getPlayer(oyuncuadi);
							p.sendMessage(Mesajlar.oyuncununcoini
									.replaceAll("@coin", String.valueOf(CoinSistemi.oyuncuCoiniOgren(oyuncu)))
									.replaceAll("@oyuncu", oyuncuadi));
						} else {
							p.sendMessage(Mesajlar.oyuncuaktifdegil);
						}
					} else {
						p.sendMessage(Mesajlar.yetkimesaj);
					}
				}
				else if (args[0].equalsIgnoreCase("sil")) {
					if (!p.hasPermission("mobcoin.admin")) {
						p.sendMessage(Mesajlar.yetkimesaj);
					} else {
						Menu.menudenSil(p, args[1]);
					}
				} else if (args[0].equalsIgnoreCase("donustur")) {
					// Checks run in this order: a number, positive, a non-zero balance, enough
					// balance, enough free slots. Each failure sends its own message and changes
					// nothing.
					if (Eventler.isInt(args[1])) {
						Integer adet = Integer.parseInt(args[1]);
						// Zero and negatives are refused with the not-a-number message before the
						// balance is read.
						if (adet <= 0) {
							p.sendMessage(Mesajlar.girdiginizsayidegil);
							return true;
						}
						if (CoinSistemi.oyuncuCoiniOgren(p) > 0) {
							if (CoinSistemi.oyuncuCoiniOgren(p) >= adet) {
								if (Eventler.oyuncuEnvanteriBosAlanOgren(p,adet)) {
									// The configured coin item is set to amount 1 and added adet
									// times, so adet 3 gives three coins that addItem stacks. The
									// balance drops by 3 only after the items are in the
									// inventory.
									ItemStack eklenecek = main.getConfig().getItemStack("Coin-Tipi.Item");
									eklenecek.setAmount(1);
									for (int i = 0; i < adet; i++) {
										p.getInventory().addItem(eklenecek);
									}
									p.sendMessage(Mesajlar.eklendicoin.replaceAll("@adet", String.valueOf(adet)));
									CoinSistemi.oyuncuyaCoinSil(p, adet);
									return true;
								} else {
									p.sendMessage(Mesajlar.envanterdealanyok);
									return true;
								}
							} else {
								p.sendMessage(Mesajlar.okadarcoininyok
										.replaceAll("@coin", String.valueOf(CoinSistemi.oyuncuCoiniOgren(p))));
								return true;
							}
						} else {
							p.sendMessage(Mesajlar.coininyok);
						}

					}else {
						p.sendMessage(Mesajlar.girdiginizsayidegil);
					}
				} else {
					// Unknown two-argument subcommands get the wrong-usage message, as does any
					// argument count other than 0 to 3.
					p.sendMessage(Mesajlar.yanliskullanim);
				}

			} else if (args.length == 3) {

				// setcoin needs admin permission, a numeric amount and an online target, checked
				// in that order.
				if (args[0].equalsIgnoreCase("setcoin")) {
					if (p.hasPermission("mobcoin.admin")) {
						String oyuncuadi = args[1];
						if (Eventler.isInt(args[2])) {
							// Any int that parses, including zero or a negative, is stored as the
							// target's balance.
							Integer miktar = Integer.parseInt(args[2]);
							if (Bukkit.getPlayer(oyuncuadi) != null) {
								Player oyuncu = Bukkit.getPlayer(oyuncuadi);
								CoinSistemi.oyuncuCoinSetEt(oyuncu, miktar);
								p.sendMessage(Mesajlar.oyuncucoinsetedildi.replaceAll("@coin", String.valueOf(miktar))
										.replaceAll("@oyuncu", oyuncu.getName()));
								return true;

							}
							p.sendMessage(Mesajlar.oyuncuaktifdegil);
						} else {
							p.sendMessage(Mesajlar.girdiginizsayidegil);
						}
					} else {
						p.sendMessage(Mesajlar.yetkimesaj);
					}

				} else if (args[0].equalsIgnoreCase("ekle")) {
					if (p.hasPermission("mobcoin.admin")) {
						String isim = args[1];
						if (Eventler.isInt(args[2])) {
							Integer degeri = Integer.parseInt(args[2]);
							// Menu receives the player, the name and the parsed value.
							Menu.oyuncuElindekiniMenuyeEkle(p, isim, degeri);
						} else
							p.sendMessage(Mesajlar.girdiginizsayidegil);

					} else {
						p.sendMessage(Mesajlar.yetkimesaj);
					}

				} else if (args[0].equalsIgnoreCase("gonder")) {
					// This is open to all players, but the target must be online and the amount
					// positive.
					String oyuncuadi = args[1];
					
					if (Eventler.isInt(args[2])) {
						int adet = Integer.parseInt(args[2]);
						if (adet <= 0) {
							p.sendMessage(Mesajlar.girdiginizsayidegil);
							return true;
						}
						if (Bukkit.getPlayer(oyuncuadi) != null) {
							Player gonderen = p;
							Player gonderilen = Bukkit.getPlayer(oyuncuadi);
							if (CoinSistemi.oyuncuCoiniOgren(gonderen) >= adet) {
								// The credit and the debit each save the data file separately:
								// with 20 held and adet 5, the receiver gains 5 and the sender is
								// left with 15.
								CoinSistemi.oyuncuyaCoinEkle(gonderilen, adet);
								CoinSistemi.oyuncuyaCoinSil(gonderen, adet);
								gonderen.sendMessage(Mesajlar.coingonderen.replaceAll("@adet", String.valueOf(adet)).replaceAll("@gonderilen", gonderilen.getName()));
								gonderilen.sendMessage(Mesajlar.oyuncucoingonderdi.replaceAll("@adet", String.valueOf(adet)).replaceAll("@gonderen", gonderen.getName()));

							} else {
								gonderen.sendMessage(Mesajlar.okadarcoininyok
										.replaceAll("@coin", String.valueOf(CoinSistemi.oyuncuCoiniOgren(gonderen)))); //gönderecek oyuncunun coini yok
							}
						} else {
							p.sendMessage(Mesajlar.oyuncuaktifdegil);  //oyuncu aktif değil
						}

					}else {
						p.sendMessage(Mesajlar.girdiginizsayidegil);
					}
				} else {
					p.sendMessage(Mesajlar.yanliskullanim);
				}
			} else {
				p.sendMessage(Mesajlar.yanliskullanim);
			}

		} else {
			// Non-player senders run the same sequence as the reload subcommand, with no
			// permission check.
			main.verileriYenile();
			main.mesajDosyasiYenile();
			main.reloadConfig();
			main.menuVerileriYenile();
			Mesajlar.mesajlariYukle();
			sender.sendMessage(Mesajlar.reloadbasarili);
		}
		return true;
	}
}
