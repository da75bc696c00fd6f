// Stand-in for the Bukkit API: an amount of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack implements Cloneable {
	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	@Override
	public ItemStack clone() {
		return new ItemStack(type, amount);
	}

	@Override
	public String toString() {
		return type + "x" + amount;
	}
}
