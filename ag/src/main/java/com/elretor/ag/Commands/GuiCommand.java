/*
 * Builds and handles a 27-slot admin menu that is identified by its title. onCommand checks the
 * admingui permissions, fills fixed slots with named items whose labels reflect the current
 * whitelist and maintenance state, and opens the menu. onInvClick recognises the menu by the same
 * title string, blocks item movement and acts on the clicked item's material: it toggles the
 * whitelist or the Settings.Wartungsmodus config flag, clears chat, or dispatches other commands.
 * The maintenance flag lives in the plugin's config, which JoinListener reads on each join.
 */
package com.elretor.ag.Commands;

import com.elretor.ag.Main.Main;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiCommand implements CommandExecutor, Listener {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			
			if(p.hasPermission("admingui.use") || p.hasPermission("admingui.*")) {
				// The title is the only marker the click handlers use to find this menu, so it
				// must match the strings compared in onInvClick and GuiListener exactly. The 27
				// slots form three rows of nine: actions sit on the even slots of the top row
				// (0-8) and the odd slots of the middle row (9-17), and exit takes the last slot,
				// 26.
				Inventory inv = Bukkit.createInventory(null, 27, "§c§lAdminGui");
				
				//Materials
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
				
				ItemStack rl = new ItemStack(Material.NETHER_STAR);
				ItemMeta rlMeta = rl.getItemMeta();
				
				ItemStack wa = new ItemStack(Material.DIAMOND_PICKAXE);
				ItemMeta waMeta = wa.getItemMeta();
				
				ItemStack st = new ItemStack(Material.EYE_OF_ENDER);
				ItemMeta stMeta = st.getItemMeta();
				
				//Items
				exitMeta.setDisplayName("§c§lMenü verlassen");
				exit.setItemMeta(exitMeta);
				inv.setItem(26, exit);				
				
				// The label names the opposite of the current state, because clicking this item
				// flips it.
				if(Bukkit.hasWhitelist()) {
					whiteMeta.setDisplayName("§6§lWhitelist §c§ldeaktivieren");
				} else {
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
				
				rlMeta.setDisplayName("§6Config neuladen");
				rl.setItemMeta(rlMeta);
				inv.setItem(8, rl);
				
				FileConfiguration cfg = Main.getPlugin().getConfig();
				// Exactly one of the two blocks below runs, so slot 17 always gets the pickaxe,
				// labelled with the action a click would take.
				if(cfg.getBoolean("Settings.Wartungsmodus")) {
					waMeta.setDisplayName("§6§lWartungsarbeiten §c§ldeaktivieren");
					waMeta.setLore(Arrays.asList("§7Spieler können ab jetzt wieder joinen!"));
					wa.setItemMeta(waMeta);
					inv.setItem(17, wa);
				}
				
				if(!cfg.getBoolean("Settings.Wartungsmodus")) {
					waMeta.setDisplayName("§6§lWartungsarbeiten §a§laktivieren");
					waMeta.setLore(Arrays.asList("§7Kein Spieler kann mehr joinen, außer er ist OP oder gewhitelistet!"));
					wa.setItemMeta(waMeta);
					inv.setItem(17, wa);
				}
				p.openInventory(inv);
			}
		}
		return false;
	}
	
	@SuppressWarnings({ "deprecation", "unused" })
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		// The menu is matched by title and the click is cancelled before any other check, so every
		// click is blocked while this menu is open, including clicks in the player's own inventory
		// below it.
		if(e.getInventory().getName().equals("§c§lAdminGui")) {
			e.setCancelled(true);
			
			// Clicks outside the inventory have no item
			if(e.getCurrentItem() == null || !e.getInventory().equals(e.getClickedInventory())) {
				return;
			}
			
			if(p.hasPermission("admingui.use") || p.hasPermission("admingui.*")) {
				// Actions are chosen by the item's material, not its slot, so each material
				// appears only once in the menu; REDSTONE_BLOCK and ENDER_PEARL clicks are handled
				// in GuiListener instead.
				if(e.getCurrentItem().getType() == Material.BARRIER) {
					p.closeInventory();
				}
				
				if(e.getCurrentItem().getType() == Material.PAPER) {
					// The whitelist flips before the close and the dispatched "ag", so any menu
					// built afterwards reads the new state.
					if(Bukkit.hasWhitelist()) {
						Bukkit.setWhitelist(false);
						p.closeInventory();
						Bukkit.dispatchCommand(p, "ag");
					} else {
						Bukkit.setWhitelist(true);
						p.closeInventory();
						Bukkit.dispatchCommand(p, "ag");
					}
				}
				
				if(e.getCurrentItem().getType() == Material.APPLE) {
					// 150 blank broadcast lines push earlier messages out of view for every online
					// player, and the menu stays open.
					for(int i = 0; i < 150; i++) {
						Bukkit.broadcastMessage(" ");
					}
				}
				
				if(e.getCurrentItem().getType() == Material.IRON_SWORD) {
					p.closeInventory();
					Bukkit.dispatchCommand(p, "v");
				}
				
				if(e.getCurrentItem().getType() == Material.GRASS) {
					p.closeInventory();
					p.sendMessage("§7[§aAdmin§cGui§7] §6Bitte benutze /world create [Name]");
				}
				
				if(e.getCurrentItem().getType() == Material.BEDROCK) {
					p.closeInventory();
					Bukkit.dispatchCommand(p, "mv list");
				}
				
				// Setting the flag through getConfig changes the same config object that
				// JoinListener reads, so the next join sees the new mode.
				if(e.getCurrentItem().getType() == Material.DIAMOND_PICKAXE) {
					FileConfiguration cfg = Main.getPlugin().getConfig();
					if(cfg.getBoolean("Settings.Wartungsmodus")) {
						Main.getPlugin().getConfig().set("Settings.Wartungsmodus", false);
						p.closeInventory();
						Bukkit.dispatchCommand(p, "ag");
					} else if(!cfg.getBoolean("Settings.Wartungsmodus")) {
						Main.getPlugin().getConfig().set("Settings.Wartungsmodus", true);
						p.closeInventory();
						Bukkit.dispatchCommand(p, "ag");
					} else {
						p.sendMessage("§7[§aAdmin§cGui§7] §4Config Error!");
					}
				}	
			}
		}
	}
}
