/* Stand-in for the Bukkit API, with only what the plugin calls. No Minecraft server is rebuilt. */
package org.bukkit.command;

/** A command that plugin.yml declares; it runs through the executor the plugin sets. */
public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// A false result sends no usage text here, unlike Bukkit's plugin commands.
		return executor.onCommand(sender, this, label, args);
	}
}
