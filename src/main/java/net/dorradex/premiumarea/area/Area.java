package net.dorradex.premiumarea.area;

import java.util.HashMap;
import java.util.UUID;

import net.dorradex.premiumarea.utils.InventoryUtils;
import net.dorradex.premiumarea.utils.PremInventory;

import org.bukkit.entity.Player;

/**
 * 
 *         managing the enter and leaving of the area
 * 
 */
public class Area {
	
	/**
	 * Having an entry here is what counts as being inside the area. The value is the inventory the
	 * player had before entering.
	 */
	private static HashMap<UUID, PremInventory> inventories = new HashMap<>();
	
	/**
	 * If the player leaves the Area we restore his inventory
	 *
	 * @param p
	 */
	public static void leave(Player p){
		// If the player has no saved entry, nothing happens, so leaving on quit and then on a move
		// is harmless.
		if(inventories.containsKey(p.getUniqueId())){
			//Restore Inventory
			InventoryUtils.loadInventory(p, inventories.get(p.getUniqueId()));
			//Remove player from saved player
			inventories.remove(p.getUniqueId());
		}
	}
	
	/**
	 * If the player enters the Area we remember his inventory.
	 *
	 * @param p
	 */
	public static void enter(Player p){
		// Only the first entry saves the inventory. A repeat call cannot overwrite the saved
		// inventory with the premium one.
		if(!inventories.containsKey(p.getUniqueId())){
			//Save Inventory
			inventories.put(p.getUniqueId(), new PremInventory(p.getInventory()));
			//Replace Inventory
			InventoryUtils.setPremiumInventory(p);
		}
	}
	/**
	 * Checks if a player is in the Area.
	 *
	 * @param id
	 * @return true, if, the player is in the Area
	 */
	public static boolean isInPremiumArea(UUID id){
		return inventories.containsKey(id);
	}
	
}
