// Stand-in for the Bukkit API: one block of a world.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type = Material.AIR;

	public void setType(Material type) {
		this.type = type;
	}

	public boolean isEmpty() {
		return type == Material.AIR;
	}

	public boolean isLiquid() {
		return type == Material.WATER || type == Material.LAVA;
	}
}
