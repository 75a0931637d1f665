/* Stand-in for the Bukkit API, with only what the plugin calls. No Minecraft server is rebuilt. */
package org.bukkit;

public enum Material {
	APPLE, BARRIER, BEDROCK, DIAMOND_PICKAXE, ENDER_PEARL, EYE_OF_ENDER, GRASS, IRON_SWORD, NETHER_STAR, PAPER, REDSTONE, REDSTONE_BLOCK
}
