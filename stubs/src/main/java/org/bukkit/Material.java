// Stand-in for the Bukkit API: the blocks and items that the plug-in and the console use.
package org.bukkit;

public enum Material {
	AIR, STONE, WATER, LAVA, BARRIER, DIAMOND
}
