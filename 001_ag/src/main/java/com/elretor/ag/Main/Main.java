package com.elretor.ag.Main;

import com.elretor.ag.Commands.AdminGuiCommand;
import com.elretor.ag.Commands.GuiCommand;
import com.elretor.ag.Commands.GuiListener;
import com.elretor.ag.Commands.WorldCommand;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point: binds the commands and registers the listeners.
 */
public class Main extends JavaPlugin{
    
    /**
     * Never assigned in the code here, so getPlugin returns null.
     */
    private static Main plugin;

	public void onEnable()
        {
        
                getCommand("ag").setExecutor(new GuiCommand());
                getCommand("world").setExecutor(new WorldCommand());
		// "ag" and "admin" open the same menu.
		getCommand("admin").setExecutor(new GuiCommand());
		getCommand("admingui").setExecutor(new AdminGuiCommand());
		
		PluginManager pm = Bukkit.getPluginManager();
		// A separate GuiCommand instance handles clicks; it holds no state, so this does not
		// matter.
		pm.registerEvents(new GuiCommand(), this);
		pm.registerEvents(new WorldCommand(), this);
		pm.registerEvents(new GuiListener(), this);
        }
	
		public static Main getPlugin()
		{
			return plugin;
		}
        
}
