/* Stand-in for the Bukkit API, with only what the plugin calls. No Minecraft server is rebuilt. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The host's part: loads the plugin that plugin.yml on the classpath names, enables it with its data folder
 * plugins/NAME/, keeps the online players and delivers their joins, commands and clicks.
 */
public class Server {

	final List<Player> players = new ArrayList<>();
	final JavaPlugin plugin;
	boolean whitelist;
	private final PluginManager pluginManager = new PluginManager();

	@SuppressWarnings("unchecked")
	public Server(File folder) throws Exception {
		Bukkit.server = this;
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		plugin.init(this, new File(folder, "plugins/" + description.get("name")), commands.keySet());
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player join(String name, boolean op) {
		// Joins here ignore the whitelist, unlike a Bukkit server; only plugin listeners can
		// refuse a player.
		Player player = new Player(name, op, players);
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** A command line as the player types it, with or without its slash. */
	public void command(Player player, String commandLine) {
		Bukkit.dispatchCommand(player, commandLine.startsWith("/") ? commandLine.substring(1) : commandLine);
	}

	/** The open inventory's slots come first, then those of the player's own; any other slot is outside both. */
	public InventoryClickEvent click(Player player, int slot) {
		Inventory inventory = player.openInventory;
		Inventory clicked = slot < inventory.getSize() ? inventory : player.inventory;
		int index = clicked == inventory ? slot : slot - inventory.getSize();
		if (slot < 0 || index >= clicked.getSize()) {
			clicked = null;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, clicked, clicked == null ? null : clicked.getItem(index));
		pluginManager.callEvent(event);
		return event;
	}

	/** Console lines: "join NAME [op]", "NAME /COMMAND ...", "NAME click SLOT", "stop". */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			Player player = server.players.stream().filter(p -> p.name.equals(words[0])).findFirst().orElse(null);
			try {
				if (words[0].equals("join") && words.length > 1) {
					server.join(words[1], words.length > 2 && words[2].equals("op"));
				} else if (player == null) {
					System.out.println("No player " + words[0] + " is online");
				} else if (words.length == 3 && words[1].equals("click") && player.openInventory != null) {
					server.click(player, Integer.parseInt(words[2]));
				} else if (words.length > 1 && words[1].startsWith("/")) {
					server.command(player, line.trim().substring(words[0].length()).trim());
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
