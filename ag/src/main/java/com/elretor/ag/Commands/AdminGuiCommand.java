/*
 * Answers a player-only command. With the adminguix.use or adminguix.* permission and no arguments
 * it sends two info lines, with any arguments it sends a syntax error, and without either
 * permission it sends a refusal. Non-player senders get nothing, and the method always returns
 * false.
 */
package com.elretor.ag.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminGuiCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			
			if(p.hasPermission("adminguix.use") || p.hasPermission("adminguix.*")) {
				if(args.length == 0) {
					p.sendMessage("§7[§aAdmin§cGui§7] §6Plugin §cAdvancedAdminGui §6entwickelt von §aExampleDev");
					p.sendMessage("§7[§aAdmin§cGui§7] §6Permsissions: §a<admingui.use> <admingui.world> <admingui.*>");
				} else {
					p.sendMessage("§7[§aAdmin§cGui§7] §4Syntax Error!");
				}
				
			} else {
				p.sendMessage("§7[§aAdmin§cGui§7] §4Dazu hast du keine Rechte!");
			}
		}
		return false;
	}
}
