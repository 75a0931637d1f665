/* Stand-in for the Bukkit API, with only what the plugin calls. No Minecraft server is rebuilt. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	/** What the server does before onEnable: hands over its data folder and the commands of its plugin.yml. */
	public void init(Server server, File dataFolder, Iterable<String> commandNames) {
		this.server = server;
		this.dataFolder = dataFolder;
		for (String name : commandNames) {
			commands.put(name, new Command());
		}
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from the data folder, with the config.yml in the plugin's jar as the defaults. */
	public void reloadConfig() {
		try {
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getClassLoader().getResourceAsStream("config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Throws where Bukkit only logs a failed save.
			throw new UncheckedIOException(e);
		}
	}
}
