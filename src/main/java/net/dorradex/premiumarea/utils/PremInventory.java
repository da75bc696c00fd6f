/*
 * Snapshots a player inventory as items paired with their slot numbers, skipping empty slots, and
 * writes them back later into only those slots.
 */
package net.dorradex.premiumarea.utils;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PremInventory {

	private ArrayList<PremItem> items = new ArrayList<PremItem>();
	
	public PremInventory(PlayerInventory inv) {
		for (int i = 0; i < inv.getSize(); i++) {
			ItemStack item = inv.getItem(i);
			if (item != null) {
				items.add(new PremItem(item, i));
			}
		}
	}
	
	public void restoreInventory(PlayerInventory inv) {
		for (PremItem item : items) {
			inv.setItem(item.slot, item.item);
		}
	}
	
	private class PremItem {
		public ItemStack item;
		public int slot;
		
		public PremItem(ItemStack item, int slot) {
			// Cloning keeps the snapshot unchanged if the live stack is later modified.
			this.item = item.clone();
			this.slot = slot;
		}
	}
}
