package com.elretor.ag.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import com.elretor.ag.Main.Variables;

/**
 * Handles the info command. Shows plugin info only when called with no arguments; any arguments
 * are a syntax error. A console sender gets no reply at all.
 */
public class AdminGuiCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String kabel, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission("adminguix.use") || p.hasPermission("adminguix.*"))
			{
				
				if(args.length == 0)
				{
					p.sendMessage("§7[§aAdmin§cGui§7] §6Plugin §cAdvancedAdminGui §6entwickelt von §aSampleDev");
					p.sendMessage("§7[§aAdmin§cGui§7] §6Permsissions: §a<admingui.use> <admingui.world> <admingui.*>");
				}
				else
				{
					p.sendMessage(Variables.PREFIX + "§4Syntax Error!");
				}
			}
			else
			{
				p.sendMessage(Variables.PREFIX + "§4Dazu hast du keine Rechte!");
			}
		}
		// Returning false makes Bukkit also print the command's registered usage text after every
		// call.
		return false;
	}
	
}
