/*
 * Clears a player's inventory, and can then refill it from a saved PremInventory snapshot.
 */
package net.dorradex.premiumarea.utils;

import org.bukkit.entity.Player;

public class InventoryUtils {

	public static void setPremiumInventory(Player p) {
		p.getInventory().clear();
	}
	
	public static void loadInventory(Player p, PremInventory invent) {
		p.getInventory().clear();
		invent.restoreInventory(p.getInventory());
	}
}
