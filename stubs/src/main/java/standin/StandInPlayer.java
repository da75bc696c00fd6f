// Stand-in for the Minecraft server's player. The server makes each one a CraftPlayer of its version.
package standin;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/**
 * Turns what a player is sent into text lines. hasPermission sees only the names given at join, so
 * unlike Bukkit, being op or a permission's default grants nothing.
 */
public class StandInPlayer extends StandInSender implements Player {
	private final UUID id = UUID.randomUUID();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	final Set<String> permissions = new HashSet<>();
	Location location;
	int teleports;

	protected StandInPlayer(String name) {
		super(name);
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public Location getLocation() {
		// Returns the stored Location itself, not a fresh copy as Bukkit does.
		return location;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	@Override
	public void setVelocity(Vector velocity) {
		receive("velocity " + velocity);
	}

	@Override
	public boolean teleport(Location to) {
		location = to;
		teleports++;
		receive("teleport " + to.toVector());
		return true;
	}

	@Override
	public void sendBlockChange(Location at, Material material, byte data) {
		receive("block " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ() + " " + material);
	}

	@Override
	public void hidePlayer(Player player) {
		if (hidden.add(player))
			receive("hides " + ((StandInPlayer) player).name);
	}

	@Override
	public void showPlayer(Player player) {
		if (hidden.remove(player))
			receive("shows " + ((StandInPlayer) player).name);
	}

	@Override
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	public void sendPacket(ChatPacket packet) {
		receive(packet.position == 2 ? "action bar: " + packet.text : packet.text);
	}

	void give(ItemStack item) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) == null) {
				inventory.setItem(i, item);
				return;
			}
		}
	}

	/** Each filled slot as SLOT:MATERIALxAMOUNT, or "empty". */
	public String inventory() {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null)
				out.append(out.length() > 0 ? " " : "").append(i).append(':').append(inventory.getItem(i));
		}
		return out.length() > 0 ? out.toString() : "empty";
	}
}
