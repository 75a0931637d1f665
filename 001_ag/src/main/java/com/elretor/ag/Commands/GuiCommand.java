package com.elretor.ag.Commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.elretor.ag.Main.Variables;

/**
 * Builds the 27-slot admin menu and handles clicks in it. The click handler knows the menu only by
 * its exact title.
 */
public class GuiCommand implements CommandExecutor, Listener {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission("admingui.use") || p.hasPermission("admingui.*"))
			{
				// The title here must match the one compared in both click handlers, or clicks
				// stop being cancelled and handled.
				Inventory inv = Bukkit.createInventory(null, 27, "§c§lAdminGui");
				ItemStack exit = new ItemStack(Material.BARRIER);
				ItemMeta exitMeta = exit.getItemMeta();
				ItemStack white = new ItemStack(Material.PAPER);
				ItemMeta whiteMeta = white.getItemMeta();
				ItemStack kick = new ItemStack(Material.REDSTONE);
				ItemMeta kickMeta = kick.getItemMeta();
				ItemStack chat = new ItemStack(Material.APPLE);
				ItemMeta chatMeta = chat.getItemMeta();
				ItemStack vanish = new ItemStack(Material.IRON_SWORD);
				ItemMeta vanishMeta = vanish.getItemMeta();
				ItemStack world = new ItemStack(Material.GRASS);
				ItemMeta worldMeta = world.getItemMeta();
				ItemStack list = new ItemStack(Material.BEDROCK);
				ItemMeta listMeta = list.getItemMeta();
				ItemStack wl = new ItemStack(Material.REDSTONE_BLOCK);
				ItemMeta wlMeta = wl.getItemMeta();
				ItemStack tp = new ItemStack(Material.ENDER_PEARL);
				ItemMeta tpMeta = tp.getItemMeta();
				
				exitMeta.setDisplayName("§c§lMenü verlassen");
				exit.setItemMeta(exitMeta);
				inv.setItem(26, exit);
				
				// The label shows the action a click will take, so it is the opposite of the
				// current whitelist state.
				if(Bukkit.hasWhitelist())
				{
					whiteMeta.setDisplayName("§6§lWhitelist §c§ldeaktivieren");					
				}
				else
				{
					whiteMeta.setDisplayName("§6§lWhitelist §a§laktivieren");
				}
				white.setItemMeta(whiteMeta);
				inv.setItem(0, white);
				
				kickMeta.setDisplayName("§c§lAlle Spieler vom Server kicken");
				kick.setItemMeta(kickMeta);
				inv.setItem(2, kick);
				
				chatMeta.setDisplayName("§9§lChat clear");
				chat.setItemMeta(chatMeta);
				inv.setItem(4, chat);
				
				vanishMeta.setDisplayName("§c§lVanish");
				vanishMeta.setLore(Arrays.asList("§7Benötigt ein Vanish-Plugin! z.B VanishX"));
				vanish.setItemMeta(vanishMeta);
				inv.setItem(6, vanish);
				
				worldMeta.setDisplayName("§a§lNeue Welt erstellen");
				worldMeta.setLore(Arrays.asList("§7Benötigt Multiverse-Core"));
				world.setItemMeta(worldMeta);
				inv.setItem(9, world);
				
				listMeta.setDisplayName("§9§lWelten auflisten");
				listMeta.setLore(Arrays.asList("§7Benötigt Multiverse-Core"));
				list.setItemMeta(listMeta);
				inv.setItem(11, list);
				
				wlMeta.setDisplayName("§c§lWelt löschen");
				wlMeta.setLore(Arrays.asList("§7Benötigt Multiverse-Core"));
				wl.setItemMeta(wlMeta);
				inv.setItem(13, wl);
				
				tpMeta.setDisplayName("§6§lZu einer Welt teleportieren");
				tpMeta.setLore(Arrays.asList("§7Benötigt Multiverse-Core"));
				tp.setItemMeta(tpMeta);
				inv.setItem(15, tp);
				// Without the permission nothing opens and no message is sent.
				p.openInventory(inv);
			}
		}
		return false;
	}
	
	@EventHandler
	public void onInvCLick(InventoryClickEvent e)
	{
		Player p = (Player) e.getWhoClicked();
		// The menu is recognized by title alone, so any other inventory with this title is handled
		// as the menu too.
		if(e.getInventory().getName().equals("§c§lAdminGui"))
		{
			// Cancelled before the permission check so items cannot be taken out, even by players
			// without permission.
			e.setCancelled(true);
			if(p.hasPermission("admingui.use") || p.hasPermission("admingui.*"))
			{
				// Each slot is told apart by its material, so two buttons must never share one.
				if (e.getCurrentItem().getType() == Material.BARRIER) {
					p.closeInventory();
				}
				if (e.getCurrentItem().getType() == Material.PAPER) {
					if(Bukkit.hasWhitelist())
					{
						Bukkit.setWhitelist(false);
						p.closeInventory();
						// Closing and rerunning "ag" rebuilds the menu so the whitelist label
						// shows the new state.
						Bukkit.dispatchCommand(p, "ag");
					}
					else
					{
						Bukkit.setWhitelist(true);
						p.closeInventory();
						Bukkit.dispatchCommand(p, "ag");
					}
				}
				if (e.getCurrentItem().getType() == Material.REDSTONE) {
					// This kicks every online player, including the one who clicked.
					for(Player pp : Bukkit.getOnlinePlayers())
					{
						pp.kickPlayer("§cDu wurdest von einem Admin vom Server gekickt!");
					}
				}
				if (e.getCurrentItem().getType() == Material.APPLE) {
					// 150 blank lines push earlier messages out of every client's visible chat.
					for(int i = 0; i < 150; i++)
					{
						Bukkit.broadcastMessage(" ");
					}
				}
				if (e.getCurrentItem().getType() == Material.IRON_SWORD) {
					p.closeInventory();
					Bukkit.dispatchCommand(p, "v");
				}
				if (e.getCurrentItem().getType() == Material.GRASS) {
					p.closeInventory();
					p.sendMessage(Variables.PREFIX + "§6Bitte benutze /world create [Name]");
				}
				if (e.getCurrentItem().getType() == Material.BEDROCK) {
					p.closeInventory();
					Bukkit.dispatchCommand(p, "mv list");
				}
			}
			else
			{
				p.sendMessage(Variables.PREFIX + "§cNetter Versuch! ;)");
			}
		}
	}

}
