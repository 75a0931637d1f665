/*
 * Enforces maintenance mode on join: while Settings.Wartungsmodus is true in the plugin config,
 * whitelisted or operator players get a notice and everyone else is kicked with the configured
 * Settings.WartungsKickMessage, prefixed with bold red formatting.
 */
package com.elretor.ag.Listener;

import com.elretor.ag.Main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		FileConfiguration cfg = Main.getPlugin().getConfig();
		if(cfg.getBoolean("Settings.Wartungsmodus")) {
			if(p.isWhitelisted() || p.isOp()) {
				p.sendMessage("§7[§aAdmin§cGui§7] §9Aktuell ist der Wartungsmodus aktiviert!");
			} else {
				String kickmessage = cfg.getString("Settings.WartungsKickMessage");
				p.kickPlayer("§c§l" + kickmessage);
			}
		}
	}
}
