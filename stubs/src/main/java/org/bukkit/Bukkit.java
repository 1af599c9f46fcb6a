// Stand-in of the Minecraft server and of Bukkit's static entry points to it: it loads the plug-in that
// plugin.yml names, as a server does, then acts on console lines (see README). It is its own plugin manager.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	public final File pluginFolder;
	public final Map<String, Command> commands = new HashMap<>();
	final CommandSender console = new CommandSender("CONSOLE");
	final Map<String, Player> players = new HashMap<>();
	final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		Bukkit s = new Bukkit(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				s.run(line);
			} catch (RuntimeException e) {
				System.out.println("? " + e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public Bukkit(File folder) throws Exception {
		server = this;
		Map<String, Object> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		pluginFolder = new File(folder, "plugins/" + plugin.get("name"));
		((Map<String, Map<String, List<String>>>) plugin.get("commands")).forEach((name, c) -> {
			Command command = new Command();
			commands.put(name, command);
			c.getOrDefault("aliases", List.of()).forEach(alias -> commands.put(alias, command));
		});
		((JavaPlugin) Class.forName((String) plugin.get("main")).getConstructor().newInstance()).onEnable();
	}

	public static Bukkit getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	/**
	 * Only an exact name, in any case, is found here. Bukkit also returns an online player whose
	 * name starts with the given text.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	/**
	 * The owner is ignored and the size is not checked here. Bukkit keeps the owner as the holder
	 * and rejects a chest size that is not a multiple of 9.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, size, title);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public handler methods are found here, unlike Bukkit, which also registers private
		// ones.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.put(m, listener);
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		handlers.clear();
		commands.clear();
	}

	boolean cancelled(Event event) {
		for (Method m : handlers.keySet()) {
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(handlers.get(m), event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e.getCause());
				}
			}
		}
		return event.isCancelled();
	}

	public void run(String line) {
		String[] w = line.trim().split(" +");
		Player p = players.get(w[0].toLowerCase());
		String act = w.length > 1 ? w[1] : "";
		if (w[0].equals("join")) {
			players.put(act.toLowerCase(), new Player(act, line.endsWith(" op")));
		} else if (w[0].startsWith("/")) {
			command(console, w);
		} else if (p != null && act.startsWith("/")) {
			command(p, Arrays.copyOfRange(w, 1, w.length));
		} else if (p == null) {
			throw new IllegalArgumentException("join NAME [op] | [NAME] /CMD | NAME kill|give|place|drop|click|inv");
		} else {
			act(p, act, w);
		}
	}

	void act(Player p, String act, String[] w) {
		Inventory inv = p.getInventory();
		ItemStack hand = inv.getItem(0);
		switch (act) {
		case "kill" -> cancelled(new EntityDeathEvent(new LivingEntity(EntityType.valueOf(w[2].toUpperCase()), p)));
		case "give" -> inv.addItem(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
		case "place" -> {
			if (hand != null && !cancelled(new BlockPlaceEvent(p, hand))) {
				hand.setAmount(hand.getAmount() - 1);
				inv.setItem(0, hand.getAmount() > 0 ? hand : null);
			}
		}
		case "drop" -> {
			if (hand != null && !cancelled(new PlayerDropItemEvent(p, new Item(hand)))) {
				inv.setItem(0, null);
			}
		}
		case "click" -> {
			int slot = Integer.parseInt(w[2]);
			ItemStack item = p.getOpenInventory().getItem(slot);
			if (!cancelled(new InventoryClickEvent(p, slot)) && item != null) {
				p.getOpenInventory().setItem(slot, null);
				inv.addItem(item);
			}
		}
		case "inv" -> p.sendMessage("inventory " + slots(inv) + ", level " + p.getLevel() + ", menu "
				+ (p.getOpenInventory() == null ? "none" : p.getOpenInventory().getTitle() + " " + slots(p.getOpenInventory())));
		default -> throw new IllegalArgumentException(act);
		}
	}

	static Map<Integer, ItemStack> slots(Inventory inv) {
		Map<Integer, ItemStack> slots = new LinkedHashMap<>();
		ItemStack[] items = inv.getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				slots.put(i, items[i]);
			}
		}
		return slots;
	}

	void command(CommandSender sender, String[] w) {
		String label = w[0].substring(1).toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.executor.onCommand(sender, command, label, Arrays.copyOfRange(w, 1, w.length));
		}
	}
}
