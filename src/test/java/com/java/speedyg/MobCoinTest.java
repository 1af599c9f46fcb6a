package com.java.speedyg;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobCoinTest {
	@TempDir
	File klasor;
	Bukkit server;
	final ByteArrayOutputStream cikti = new ByteArrayOutputStream();

	@BeforeEach
	void basla() throws Exception {
		System.setOut(new PrintStream(cikti, true, StandardCharsets.UTF_8));
		server = new Bukkit(klasor);
		konsol("join ali op", "join veli", "ali /mcoin setcoin veli 50");
	}

	String konsol(String... satirlar) {
		// Cleared first, so the text returned holds only what these lines printed.
		cikti.reset();
		for (String satir : satirlar) {
			server.run(satir);
		}
		return cikti.toString(StandardCharsets.UTF_8);
	}

	boolean yazar(String beklenen, String... satirlar) {
		return konsol(satirlar).contains(beklenen);
	}

	Path yol(String isim) {
		return klasor.toPath().resolve("plugins/MobCoin/" + isim);
	}

	String dosya(String isim) throws Exception {
		return Files.readString(yol(isim));
	}

	@Test
	void baslangicDosyalariYazarVeBakiyeleriKorur() throws Exception {
		assertTrue(dosya("config.yml").contains("Coin-Drop-Degerleri") && dosya("menu.yml").contains("Level"));
		// A second server on the same folder must read veli's 50 coins back from veri.yml.
		server = new Bukkit(klasor);
		assertTrue(yazar("Coininiz: §e50", "join veli", "veli /mobcoin coin"));
		// An unparsable veri.yml must come through start-up and a coin award unchanged.
		Files.writeString(yol("veri.yml"), "[");
		server = new Bukkit(klasor);
		konsol("join veli", "veli kill zombie");
		assertEquals("[", dosya("veri.yml"));
	}

	@Test
	void mobOldurmekCoinVerir() throws Exception {
		assertTrue(yazar("§2Zombi §7öldürdünüz ve §e5 §7coin", "ali kill zombie"));
		assertEquals("", konsol("ali kill cow"));
		// Balances are stored by UUID; ali starts at 0, so one zombie leaves 5.
		assertTrue(dosya("veri.yml").contains(Bukkit.getPlayer("ali").getUniqueId() + ": 5"));
	}

	@Test
	void yardimYetkiyeGore() {
		assertTrue(yazar("/mcoin setcoin", "ali /mcoin"));
		assertTrue(yazar("/mcoin gonder", "veli /mcoin") && !yazar("setcoin", "veli /mcoin"));
	}

	@Test
	void kendiCoini() {
		assertTrue(yazar("Coininiz: §e50", "veli /mcoin coin"));
	}

	@Test
	void baskasininCoini() {
		assertTrue(yazar("§eveli §7adlı oyuncunun coini: §e50", "ali /mcoin coin veli"));
		assertTrue(yazar("aktif değil", "ali /mcoin coin yok"));
		assertTrue(yazar("yetkiniz yok", "veli /mcoin coin ali"));
	}

	@Test
	void coinAyarla() {
		assertTrue(yazar("Coininiz: §e7", "ali /mcoin setcoin veli 7", "veli /mcoin coin"));
		assertTrue(yazar("sayı", "ali /mcoin setcoin veli x"));
		assertTrue(yazar("aktif değil", "ali /mcoin setcoin yok 5"));
		assertTrue(yazar("yetkiniz yok", "veli /mcoin setcoin veli 500"));
	}

	@Test
	void coinGonder() {
		String cikis = konsol("veli /mcoin gonder ali 20", "ali /mcoin coin", "veli /mcoin coin");
		// (?s) lets .* span lines; veli's 50 minus 20 leaves 30, and ali gets 20.
		assertTrue(cikis.matches("(?s)\\[veli] §eali .*\\[ali] §eveli .*Coininiz: §e20\n.*Coininiz: §e30\n"));
		assertTrue(yazar("O kadar coininiz yok! Coininiz: §e30", "veli /mcoin gonder ali 31"));
		assertTrue(yazar("sayı", "veli /mcoin gonder ali 0") && yazar("sayı", "veli /mcoin gonder ali x"));
		assertTrue(yazar("aktif değil", "veli /mcoin gonder yok 1"));
	}

	@Test
	void coinleriItemeDonustur() {
		assertTrue(yazar("{0=3 GOLD_NUGGET §6Mob Coin}", "veli /mcoin donustur 3", "veli inv"));
		// After giving up 3 coins veli has 47, so a request for 48 is refused with that balance
		// shown.
		assertTrue(yazar("Coininiz: §e47", "veli /mcoin donustur 48"));
		assertTrue(yazar("Hiç coininiz yok", "ali /mcoin donustur 1"));
		assertTrue(yazar("sayı", "veli /mcoin donustur 0"));
		// 2304 is 36 times 64, which fills every storage slot.
		assertTrue(yazar("boş alan yok", "veli give stone 2304", "veli /mcoin donustur 1"));
	}

	@Test
	void bankaCoinItemleriniYatirir() {
		// The plain nugget has no display name, so it takes slot 1, apart from the 5 coin nuggets.
		konsol("veli /mcoin donustur 5", "veli give gold_nugget", "veli /mcoin banka");
		// Only the 5 coin nuggets are deposited; the plain nugget stays in slot 1.
		assertTrue(yazar("§e5 §7coin hesabınıza", "veli click 0") && yazar("{1=1 GOLD_NUGGET}", "veli inv"));
		// The deposit brings veli from 45 back to 50, and a second click finds no coins left.
		assertTrue(yazar("Coininiz: §e50", "veli /mcoin coin") && yazar("Hiç coininiz yok", "veli click 4"));
	}

	@Test
	void marketSatar() {
		konsol("ali give diamond 2", "ali /mcoin ekle elmas 20", "veli /mcoin market", "veli click 0");
		// Two buys at 20 leave 10, so the third is refused with that balance.
		assertTrue(yazar("Coininiz: §e10", "veli click 0", "veli click 0"));
		// The clicks are cancelled, so the market still shows its 2 diamonds while veli holds 4.
		assertTrue(yazar("{0=4 DIAMOND}, level 0, menu §8Mobcoin Market {0=2 DIAMOND}", "veli inv"));
	}

	@Test
	void levelSatar() {
		assertTrue(yazar("Coininiz: §e5", "veli /mcoin level", "veli click 1", "veli click 1"));
		assertTrue(yazar("level 5", "veli inv"));
	}

	@Test
	void marketeEkle() throws Exception {
		assertTrue(yazar("Elinizde bir item yok", "ali /mcoin ekle elmas 20"));
		konsol("ali give diamond 2", "ali /mcoin ekle elmas 20");
		assertTrue(dosya("menu.yml").matches("(?s).*elmas:.*type: DIAMOND.*Fiyat: 20.*"));
		assertTrue(yazar("yetkiniz yok", "veli /mcoin ekle tas 5"));
	}

	@Test
	void markettenSil() throws Exception {
		konsol("ali give diamond", "ali /mcoin ekle elmas 20", "ali /mcoin sil elmas");
		assertFalse(dosya("menu.yml").contains("elmas"));
		assertTrue(yazar("adlı bir item yok", "ali /mcoin sil elmas"));
		assertTrue(yazar("yetkiniz yok", "veli /mcoin sil elmas"));
	}

	@Test
	void reloadDosyalariOkur() throws Exception {
		// mesajlar.yml is edited on disk, and only a reload should bring the new text in.
		Files.writeString(yol("mesajlar.yml"), dosya("mesajlar.yml").replace("Coininiz:", "Bakiye:"));
		assertTrue(yazar("yetkiniz yok", "veli /mcoin reload"));
		assertTrue(yazar("Bakiye: §e50", "ali /mcoin reload", "veli /mcoin coin"));
		Files.writeString(yol("mesajlar.yml"), dosya("mesajlar.yml").replace("Bakiye:", "Hesap:"));
		assertTrue(yazar("Hesap: §e50", "/mcoin x", "veli /mcoin coin"));
	}

	@Test
	void coinItemleriYereKonmaz() {
		konsol("veli /mcoin donustur 2");
		assertTrue(yazar("yere koyamaz", "veli place") && yazar("yere koyamaz", "veli drop"));
		assertTrue(yazar("{0=2 GOLD_NUGGET", "veli inv"));
		// One stone is placed and the last one is dropped, which leaves an empty inventory.
		assertEquals("[ali] inventory {}, level 0, menu none\n", konsol("ali give stone 2", "ali place", "ali drop", "ali inv"));
	}

	@Test
	void yanlisKullanim() {
		String cikis = konsol("veli /mcoin foo", "veli /mcoin foo a", "veli /mcoin foo a b", "veli /mcoin a b c d");
		// Four wrong usages give four messages, so the output splits into five pieces.
		assertEquals(5, cikis.split("Yanlış kullanım").length);
	}
}
