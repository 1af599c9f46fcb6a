/*
 * Fills every public static message string by reflection from Main.mesajayar, using the field's
 * own name as the key and turning & into the § colour sign. So mesajlariYukle has to run before
 * any message is sent.
 */
package com.java.speedyg;

import java.lang.reflect.Field;

import org.bukkit.event.Listener;

public class Mesajlar implements Listener {
	static Main main;

	public static String yerekoyamazsin, oldurdunuzmesaji, coininiz, reloadbasarili, yetkimesaj, yanliskullanim,
			oyuncununcoini, oyuncuaktifdegil, girdiginizsayidegil, eklendicoin, envanterdealanyok, okadarcoininyok,
			coininyok, oyuncucoinsetedildi, coingonderen, oyuncucoingonderdi, satinaldiniz, bankayayatirildi,
			marketeeklendi, marketensilindi, markettebulunamadi, elinizbos;

	public Mesajlar(Main plugin) {
		Mesajlar.main = plugin;
	}

	/**
	 * Each public String field is read from the mesajlar.yml key of the same name.
	 */
	public static void mesajlariYukle() {
		// getFields lists only public fields, so the package-private main is left alone.
		for (Field alan : Mesajlar.class.getFields()) {
			try {
				alan.set(null, Main.mesajayar.getString(alan.getName()).replaceAll("&", "§"));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
}
