/*
 * Sets up the plugin and handles two admin events. On enable it stores itself in a static field,
 * writes the default config, binds four commands to executors and registers the listeners, itself
 * included. It handles clicks in the inventory titled "§c§lAdminGui": for permitted players, a
 * redstone click kicks every online player and a nether star click reloads the config. Operators
 * get a notice on join when a config flag is set. getPlugin returns null until onEnable has run.
 */
package com.elretor.ag.Main;

import com.elretor.ag.Commands.AdminGuiCommand;
import com.elretor.ag.Commands.GuiCommand;
import com.elretor.ag.Commands.GuiListener;
import com.elretor.ag.Listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Null until the server enables the plugin, and then set in onEnable.
     */
    public static Main plugin;

    public void onEnable() {
        // Assigned first so the executors and listeners built below can already reach this
        // instance through getPlugin.
        plugin = this;

        loadConfig();
        getCommand("ag").setExecutor(new GuiCommand());
        getCommand("world").setExecutor(new com.elretor.ag.Commands.WorldCommand());
        // "admin" uses the same executor class as "ag", but through a separate instance.
        getCommand("admin").setExecutor(new GuiCommand());
        getCommand("admingui").setExecutor(new AdminGuiCommand());
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new GuiCommand(), this);
        pm.registerEvents(new com.elretor.ag.Commands.WorldCommand(), this);
        pm.registerEvents(new GuiListener(),this);
        pm.registerEvents(new JoinListener(), this);
        // Registers this class itself so that onInv and onJoin receive events.
        getServer().getPluginManager().registerEvents(this, this);
    }

    public static Main getPlugin(){
        return plugin;
    }

    public void loadConfig(){
        // copyDefaults fills keys missing from the file with the bundled defaults, and saveConfig
        // then writes the merged result to disk.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @EventHandler
    public void onInv(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        if (e.getInventory().getName().equals("§c§lAdminGui")) {
            // Either permission is enough. Players who have neither only get the denial message.
            if (p.hasPermission("admingui.use") || p.hasPermission("admingui.*")) {
                // Clicks outside the inventory or on empty slots carry no item
                if (e.getCurrentItem() == null || !e.getInventory().equals(e.getClickedInventory())) {
                    return;
                }
                if (e.getCurrentItem().getType() == Material.REDSTONE) {
                    // Loops over an array copy, so kicking players does not change the collection
                    // being walked.
                    for (Player pp : Bukkit.getOnlinePlayers().toArray(new Player[0])) {
                        String kick = getConfig().getString("Settings.Kicknachricht");
                        pp.kickPlayer("§c" + kick);
                    }
                }
                if (e.getCurrentItem().getType() == Material.NETHER_STAR){
                    // Rereads the file from disk, so any in-memory config changes that were never
                    // saved are lost.
                    reloadConfig();
                    p.closeInventory();
                    p.sendMessage("§7[§aAdmin§cGui§7] §6Die Config wurde neugeladen!");
                }
            } else {
                p.sendMessage("§7[§aAdmin§cGui§7] §4Dazu hast du keine Rechte!");
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        if(p.isOp()){
            // A missing key reads as false, so the notice is off unless the config enables it.
            if(getConfig().getBoolean("Settings.JoinNachricht")) {
                p.sendMessage("§7[§aAdmin§cGui§7] §6AdminGui entwickelt von §aExampleDev§6!");
                p.sendMessage("§7[§aAdmin§cGui§7] §6Diese Nachricht kannst du in der Config deaktivieren!");
            }
        }
    }
}
