/*
 * Handles two more buttons of the AdminGui menu, found by its exact title. For a player with the
 * admingui permissions, clicking the redstone block or the ender pearl closes the menu and sends a
 * usage hint for deleting a world or teleporting to one. This handler does not cancel the click
 * itself.
 */
package com.elretor.ag.Commands;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GuiListener implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler 
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		if(e.getInventory().getName().equals("§c§lAdminGui")) {			
			if(p.hasPermission("admingui.use") || p.hasPermission("admingui.*")) {
				// Clicks outside the inventory have no item
				if(e.getCurrentItem() == null || !e.getInventory().equals(e.getClickedInventory())) {
					return;
				}
				if(e.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
					p.closeInventory();
					p.sendMessage("§7[§aAdmin§cGui§7] §6Bite benutze /world delete [Name]");
				} else if(e.getCurrentItem().getType() == Material.ENDER_PEARL) {
					p.sendMessage("§7[§aAdmin§cGui§7] §6Bitte benutze /world tp [Name]");
					p.closeInventory();
				} 
			}
		}
	}
}
