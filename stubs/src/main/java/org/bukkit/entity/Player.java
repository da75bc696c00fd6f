// Stand-in for the Bukkit API: the player members that the plug-in calls. standin.StandInPlayer
// implements them.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public interface Player extends CommandSender {
	UUID getUniqueId();

	Location getLocation();

	PlayerInventory getInventory();

	boolean hasPermission(String name);

	void setVelocity(Vector velocity);

	boolean teleport(Location location);

	void sendBlockChange(Location location, Material material, byte data);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
