/* Stand-in for the Bukkit API, with only what the plugin calls. No Minecraft server is rebuilt. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory inventory;
	private final Inventory clickedInventory;
	private final ItemStack currentItem;
	private boolean cancelled;

	/**
	 * inventory is the one the player has open, clickedInventory that or the player's own below it, or null outside
	 * both; currentItem is null for an empty slot or a click outside.
	 */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, Inventory clickedInventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.clickedInventory = clickedInventory;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Only stores the flag; unlike Bukkit, no server reads it to undo the click.
	 */
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
