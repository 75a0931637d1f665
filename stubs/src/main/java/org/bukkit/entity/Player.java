/* Stand-in for the Bukkit API, with only what the plugin calls. No Minecraft server is rebuilt. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** An online player; what happens to it is kept here and printed to the console. */
public class Player implements CommandSender {

	public final String name;
	public final List<String> received = new ArrayList<>();
	public Inventory openInventory;
	public final Inventory inventory = new Inventory(36, "Inventory");
	public String kickMessage;
	public boolean whitelisted;
	private final boolean op;
	private final Collection<Player> online;

	public Player(String name, boolean op, Collection<Player> online) {
		this.name = name;
		this.op = op;
		this.online = online;
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/** Operators hold every permission, everyone else none. */
	public boolean hasPermission(String permission) {
		// The permission name is ignored here; Bukkit checks each permission, not just operator
		// status.
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public boolean isWhitelisted() {
		return whitelisted;
	}

	public void kickPlayer(String message) {
		online.remove(this);
		kickMessage = message;
		System.out.println("[" + name + "] kicked: " + message);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[" + name + "] opens " + inventory.getName() + " (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				System.out.println("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
	}

	public void closeInventory() {
		if (openInventory != null) {
			openInventory = null;
			System.out.println("[" + name + "] closes the inventory");
		}
	}
}
