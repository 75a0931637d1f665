package com.elretor.ag.Commands;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import com.elretor.ag.Main.Variables;

/**
 * Handles the delete-world and teleport buttons of the same menu. It runs alongside GuiCommand's
 * click handler, matches the same title, and does not cancel the click itself.
 */
public class GuiListener implements Listener{

	@EventHandler
	public void onInvCLick(InventoryClickEvent e)
	{
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equals("§c§lAdminGui"))
		{
			if(p.hasPermission("admingui.use") || p.hasPermission("admingui.*"))
				{
					// Relies on the same material-per-button rule as GuiCommand.
					if (e.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
						p.closeInventory();
						p.sendMessage(Variables.PREFIX + "§6Bite benutze /world delete [Name]");
					}
					if (e.getCurrentItem().getType() == Material.ENDER_PEARL) {
						p.sendMessage(Variables.PREFIX + "§6Bitte benutze /world tp [Name]");
						p.closeInventory();
					}
				}
			else
			{
				p.sendMessage(Variables.PREFIX + "§cNetter Versuch!");
			}
		}
	}
	
}
