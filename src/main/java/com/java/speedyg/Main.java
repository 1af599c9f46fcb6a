/*
 * Serves as the plugin entry point: on enable it registers itself and four listener objects, and
 * binds the mobcoin command to Komut. It then creates and loads the data, message and menu YAML
 * files into static fields, which the other classes read and save through kayit. Each file is
 * copied from the jar when absent. Each has a reload method that re-reads it into the same
 * configuration object.
 */
package com.java.speedyg;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	
	public static File datadosyasi;
	public static FileConfiguration dataayar;
	
	public static File mesajdosyasi;
	public static FileConfiguration mesajayar;

	public static File menudosyasi;
	public static FileConfiguration menuayar;
	
	
	/**
	 * This is read once when the plugin object is constructed, before onEnable runs, and later
	 * config reloads do not update it.
	 */
	public boolean envanteregelsinmi = getConfig().getBoolean("Coinler-Envanteremi-Gelsin");
	
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(new CoinSistemi(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Eventler(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Mesajlar(this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new Menu(this), this);
		getCommand("mobcoin").setExecutor(new Komut(this));
		veriDosyasiOlustur();
		mesajDosyasiOlustur();
		menuDosyasiOlustur();
		Mesajlar.mesajlariYukle();
		
		// copyDefaults(true) followed by saveConfig writes any keys missing from config.yml using
		// the jar's bundled defaults.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	

	
	/**
	 * On the first run, the bundled veri.yml is copied out of the jar.
	 */
	private void veriDosyasiOlustur() {
		
		datadosyasi = new File(getDataFolder(), "veri.yml");
		// mkdirs creates the plugin folder first, and saveResource with replace set to false never
		// overwrites an existing file.
		if(!datadosyasi.exists()) {
			datadosyasi.getParentFile().mkdirs();
			saveResource("veri.yml", false);
		}
		
		dataayar = new YamlConfiguration();
		try {
			dataayar.load(datadosyasi);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			Bukkit.getServer().getPluginManager().disablePlugin(this);
		}
	}
	
	public FileConfiguration ulasVeriDosyasi() {
		return dataayar;
	}
	
	public void verileriYenile() {
		try {
			// This reloads into the same dataayar object, so anything reading the static field
			// sees the fresh values.
			ulasVeriDosyasi().load(datadosyasi);
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getConsoleSender().sendMessage("§8[§eInek-Sistemi§8] §eVeri&7 dosyasi hatasi!");
			e.printStackTrace();
		}
	}
	
	private void menuDosyasiOlustur() {
		
		menudosyasi = new File(getDataFolder(), "menu.yml");
		if(!menudosyasi.exists()) {
			menudosyasi.getParentFile().mkdirs();
			saveResource("menu.yml", false);
		}
		
		menuayar = new YamlConfiguration();
		try {
			menuayar.load(menudosyasi);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			Bukkit.getServer().getPluginManager().disablePlugin(this);
		}
	}
	
	public FileConfiguration ulasMenuVeriDosyasi() {
		return menuayar;
	}
	
	public void menuVerileriYenile() {
		try {
			ulasMenuVeriDosyasi().load(menudosyasi);
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getConsoleSender().sendMessage("§8[§eInek-Sistemi§8] §eVeri&7 dosyasi hatasi!");
			e.printStackTrace();
		}
	}

	
	private void mesajDosyasiOlustur() {
		
		mesajdosyasi = new File(getDataFolder(), "mesajlar.yml");
		if(!mesajdosyasi.exists()) {
			mesajdosyasi.getParentFile().mkdirs();
			saveResource("mesajlar.yml", false);
		}
		
		mesajayar = new YamlConfiguration();
		try {
			mesajayar.load(mesajdosyasi);
		} catch (IOException | InvalidConfigurationException e) {
			// Unlike the data and menu files, a failure here only prints the stack trace and
			// leaves the plugin enabled.
			e.printStackTrace();
		}
	}
	
	public FileConfiguration ulasMesajDosyasi() {
		return mesajayar;
	}
	
	public void mesajDosyasiYenile() {
		try {
			ulasMesajDosyasi().load(mesajdosyasi);
		} catch (IOException | InvalidConfigurationException e) {
			Bukkit.getConsoleSender().sendMessage("§8[§eInek-Sistemi§8] §eVeri&7 dosyasi hatasi!");
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * Writes the whole configuration to the file. An IOException is printed rather than thrown, so
	 * the in-memory change stays even when the write fails.
	 */
	public static void kayit(FileConfiguration ymlConfig, File ymlFile) {
		try {
			ymlConfig.save(ymlFile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	
}
