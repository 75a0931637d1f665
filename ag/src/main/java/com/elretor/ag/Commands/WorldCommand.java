/*
 * Handles a world command for players only: anyone holding admingui.world or admingui.* gives a
 * subcommand and a world name, and the matching mv command runs as that player.
 */
package com.elretor.ag.Commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import com.elretor.ag.Main.Variables;

public class WorldCommand implements CommandExecutor, Listener {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission("admingui.world") || p.hasPermission("admingui.*"))
			{
				// Exactly two arguments are accepted; e.g. "create lobby" runs "mv create lobby
				// NORMAL", and any other count gets the syntax error message.
				if(args.length == 2)
				{
					if(args[0].equalsIgnoreCase("create"))
					{
						Bukkit.dispatchCommand(p, "mv create " + args[1] + " NORMAL");
					}
					if(args[0].equalsIgnoreCase("delete"))
					{
						p.sendMessage(Variables.PREFIX + "§6Bitte achte nicht auf die Aufforderung /mvconfirm einzugeben!");
						Bukkit.dispatchCommand(p, "mv delete " + args[1]);
						// Sent right after the delete, so the confirmation prompt is answered
						// without the player typing it.
						Bukkit.dispatchCommand(p, "mvconfirm");
					}
					if(args[0].equalsIgnoreCase("tp"))
					{
						Bukkit.dispatchCommand(p, "mv tp " + args[1]);
						Bukkit.dispatchCommand(p, "mvconfirm");
					}
				}
				else
				{
					p.sendMessage(Variables.se);
				}
			}
			else
			{
				p.sendMessage(Variables.noper);
			}
		}
		return false;
	}

}
