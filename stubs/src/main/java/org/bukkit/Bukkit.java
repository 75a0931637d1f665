/* Stand-in for the Bukkit API, with only what the plugin calls. No Minecraft server is rebuilt. */
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

/** The static face of the one running server. */
public final class Bukkit {

	static Server server;

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	/** A live view: a kick shows in it at once. */
	public static Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(server.players);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static boolean hasWhitelist() {
		return server.whitelist;
	}

	public static void setWhitelist(boolean value) {
		server.whitelist = value;
	}

	public static void broadcastMessage(String message) {
		for (Player player : server.players) {
			player.sendMessage(message);
		}
	}

	/** The first word picks the command a plugin registered; the rest are its arguments. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// Only this plugin's commands are found here; Bukkit searches every registered command.
		Command command = server.plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + commandLine);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
