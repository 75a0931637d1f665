/*
 * Starts the plugin through the Server class from the stubs in a fresh temporary folder, joins the
 * operator alice before each test, then types commands and clicks menu slots for players and
 * checks what results: chat lines, kick texts, the menu's items and labels, the whitelist flag and
 * config.yml on disk. Most tests clear alice's received lines first, so that her join lines don't
 * shift the indexes they check.
 */
package com.elretor.ag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.elretor.ag.Main.Variables;

/** Loads the plugin on the stand-in server and drives it as players would. */
class AdminGuiTest {

	private static final String PREFIX = "§7[§aAdmin§cGui§7] ";

	/**
	 * JUnit gives each test a new empty folder, so config.yml is written anew and no setting
	 * carries over between tests.
	 */
	@TempDir
	File folder;
	private Server server;
	private Player admin;

	@BeforeEach
	void enable() throws Exception {
		// The Server constructor also sets the static server behind Bukkit, so Bukkit calls in a
		// test reach this test's server.
		server = new Server(folder);
		// The join runs the plugin's join handler, so alice's received list already holds the
		// operator join lines here.
		admin = server.join("alice", true);
	}

	/**
	 * Lists only the filled slots as "slot:TYPE" in slot order, joined by spaces; trim drops the
	 * last space, so items in slots 0 and 26 give "0:PAPER 26:BARRIER".
	 */
	private String slots(Inventory inv) {
		StringBuilder slots = new StringBuilder();
		for (int slot = 0; slot < inv.getSize(); slot++) {
			if (inv.getItem(slot) != null) {
				slots.append(slot).append(':').append(inv.getItem(slot).getType()).append(' ');
			}
		}
		return slots.toString().trim();
	}

	/**
	 * Throws NullPointerException if no menu is open or the slot is empty.
	 */
	private String label(int slot) {
		return admin.openInventory.getItem(slot).getItemMeta().getDisplayName();
	}

	/**
	 * Opens the menu afresh and clears older lines, so the result is the last line this click
	 * sent, or null if it sent none; the assertion requires that the click closed the menu.
	 */
	private String clickInMenu(int slot) {
		server.command(admin, "/ag");
		admin.received.clear();
		server.click(admin, slot);
		assertNull(admin.openInventory);
		return admin.received.isEmpty() ? null : admin.received.get(admin.received.size() - 1);
	}

	@Test
	void enableWritesTheDefaultSettings() throws Exception {
		// The folder plugins/ag follows from the name that plugin.yml gives the plugin.
		String config = Files.readString(folder.toPath().resolve("plugins/ag/config.yml"));
		assertTrue(config.contains("Wartungsmodus: false"), config);
		assertTrue(config.contains("JoinNachricht: true"), config);
		assertTrue(config.contains("Kicknachricht: Du wurdest von einem Admin vom Server gekickt!"), config);
		assertTrue(config.contains("WartungsKickMessage: "), config);
	}

	@Test
	void agAndAdminOpenTheMenuForOperatorsOnly() {
		for (String command : new String[] {"/ag", "/admin"}) {
			// Closing first keeps the menu left by the previous command from passing the check for
			// this one.
			admin.closeInventory();
			server.command(admin, command);
			assertEquals("§c§lAdminGui", admin.openInventory.getName());
			assertEquals(27, admin.openInventory.getSize());
			assertEquals("0:PAPER 2:REDSTONE 4:APPLE 6:IRON_SWORD 8:NETHER_STAR 9:GRASS 11:BEDROCK 13:REDSTONE_BLOCK "
					+ "15:ENDER_PEARL 17:DIAMOND_PICKAXE 26:BARRIER", slots(admin.openInventory));
		}
		Player bob = server.join("bob", false);
		server.command(bob, "/ag");
		assertNull(bob.openInventory);
	}

	@Test
	void adminguiGivesInfoOnlyWithoutArguments() {
		admin.received.clear();
		server.command(admin, "/admingui");
		// No arguments gives two info lines, so the syntax error below is the third line, at index
		// 2.
		assertEquals(2, admin.received.size());
		assertTrue(admin.received.get(0).contains("Plugin §cAdvancedAdminGui"));
		server.command(admin, "/admingui x");
		assertEquals(PREFIX + "§4Syntax Error!", admin.received.get(2));
		Player bob = server.join("bob", false);
		server.command(bob, "/admingui");
		assertEquals(List.of(PREFIX + "§4Dazu hast du keine Rechte!"), bob.received);
	}

	@Test
	void worldDispatchesMultiverseCommands() {
		admin.received.clear();
		server.command(admin, "/world create w1");
		server.command(admin, "/world delete w1");
		server.command(admin, "/world tp w1");
		// The stub dispatcher answers "Unknown command" for any command plugin.yml doesn't
		// declare, so these lines record which commands the plugin dispatched and in which order.
		assertEquals(List.of("Unknown command: /mv create w1 NORMAL",
				PREFIX + "§6Bitte achte nicht auf die Aufforderung /mvconfirm einzugeben!",
				"Unknown command: /mv delete w1", "Unknown command: /mvconfirm",
				"Unknown command: /mv tp w1", "Unknown command: /mvconfirm"), admin.received);
		server.command(admin, "/world create");
		// Index 6 is the first line after the six checked above.
		assertEquals(Variables.se, admin.received.get(6));
		Player bob = server.join("bob", false);
		server.command(bob, "/world create w1");
		assertEquals(List.of(Variables.noper), bob.received);
	}

	@Test
	void whitelistButtonFlipsTheWhitelistAndItsLabel() {
		server.command(admin, "/ag");
		assertEquals("§6§lWhitelist §a§laktivieren", label(0));
		// Each click flips the whitelist; the label then offers the opposite action.
		server.click(admin, 0);
		assertTrue(Bukkit.hasWhitelist());
		assertEquals("§6§lWhitelist §c§ldeaktivieren", label(0));
		server.click(admin, 0);
		assertFalse(Bukkit.hasWhitelist());
		assertEquals("§6§lWhitelist §a§laktivieren", label(0));
	}

	@Test
	void kickButtonKicksEveryoneWithTheConfiguredText() {
		Player bob = server.join("bob", false);
		server.command(admin, "/ag");
		server.click(admin, 2);
		assertEquals("§cDu wurdest von einem Admin vom Server gekickt!", admin.kickMessage);
		assertEquals(admin.kickMessage, bob.kickMessage);
		// A kick removes the player from the live online list, so an empty list means the operator
		// who clicked was kicked too.
		assertTrue(Bukkit.getOnlinePlayers().isEmpty());
	}

	@Test
	void chatButtonSendsEveryone150BlankLines() {
		Player bob = server.join("bob", false);
		server.command(admin, "/ag");
		server.click(admin, 4);
		// bob, who is not an operator, got no join lines, so his list holds only the 150 blank
		// lines.
		assertEquals(Collections.nCopies(150, " "), bob.received);
	}

	@Test
	void buttonsThatCloseTheMenu() {
		// Each call reopens the menu, so a closing button doesn't affect the next case.
		assertNull(clickInMenu(26));
		assertEquals("Unknown command: /v", clickInMenu(6));
		assertEquals(PREFIX + "§6Bitte benutze /world create [Name]", clickInMenu(9));
		assertEquals(PREFIX + "§6Bite benutze /world delete [Name]", clickInMenu(13));
		assertEquals(PREFIX + "§6Bitte benutze /world tp [Name]", clickInMenu(15));
		assertEquals("Unknown command: /mv list", clickInMenu(11));
	}

	@Test
	void reloadButtonReadsTheConfigFromDisk() throws Exception {
		Path config = folder.toPath().resolve("plugins/ag/config.yml");
		// Only the file on disk changes, so the new kick text below can only come from the reload
		// button.
		Files.writeString(config, Files.readString(config).replace("Du wurdest von einem Admin vom Server gekickt!", "Tschüss"));
		assertEquals(PREFIX + "§6Die Config wurde neugeladen!", clickInMenu(8));
		server.command(admin, "/ag");
		server.click(admin, 2);
		assertEquals("§cTschüss", admin.kickMessage);
	}

	@Test
	void maintenanceKeepsOutWhoIsNeitherOpNorWhitelisted() {
		server.command(admin, "/ag");
		server.click(admin, 17);
		assertEquals("§6§lWartungsarbeiten §c§ldeaktivieren", label(17));
		Player bob = server.join("bob", false);
		// bob is neither operator nor whitelisted, so he is kicked as he joins.
		assertEquals("§c§lDer Server befindet sich gerade in Wartungsarbeiten!", bob.kickMessage);
		assertTrue(server.join("carol", true).received.contains(PREFIX + "§9Aktuell ist der Wartungsmodus aktiviert!"));
		server.click(admin, 17);
		assertEquals("§6§lWartungsarbeiten §a§laktivieren", label(17));
		// With maintenance off again, a player who is neither operator nor whitelisted gets in.
		assertNull(server.join("dave", false).kickMessage);
	}

	@Test
	void joinMessageGoesToOperatorsOnly() {
		assertEquals(List.of(PREFIX + "§6AdminGui entwickelt von §aExampleDev§6!",
				PREFIX + "§6Diese Nachricht kannst du in der Config deaktivieren!"), admin.received);
		assertTrue(server.join("bob", false).received.isEmpty());
	}

	@Test
	void menuClicksWithoutPermissionOrItem() {
		Player bob = server.join("bob", false);
		server.command(admin, "/ag");
		// bob opens the same Inventory object as alice's menu, so his clicks land on its buttons.
		bob.openInventory(admin.openInventory);
		InventoryClickEvent click = server.click(bob, 2);
		assertTrue(click.isCancelled());
		assertNull(bob.kickMessage);
		assertEquals(List.of(PREFIX + "§4Dazu hast du keine Rechte!"), bob.received);
		admin.received.clear();
		// Slot 1 of the menu is empty.
		click = server.click(admin, 1);
		assertTrue(click.isCancelled());
		admin.inventory.setItem(0, new ItemStack(Material.REDSTONE));
		admin.inventory.setItem(1, new ItemStack(Material.PAPER));
		admin.inventory.setItem(2, new ItemStack(Material.REDSTONE_BLOCK));
		// Slots 27 to 29 are slots 0 to 2 of alice's own inventory, after the 27 menu slots; they
		// hold button materials, yet the clicks must be cancelled without any effect.
		for (int slot = 27; slot < 30; slot++) {
			assertTrue(server.click(admin, slot).isCancelled());
		}
		assertNull(bob.kickMessage);
		assertFalse(Bukkit.hasWhitelist());
		assertTrue(admin.received.isEmpty());
		assertNotNull(admin.openInventory);
	}
}
