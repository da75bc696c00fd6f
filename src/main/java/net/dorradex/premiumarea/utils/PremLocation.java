/*
 * Converts a Bukkit Location to a world name, coordinates, yaw and pitch, and back again.
 * serialize writes these under six keys, and the static deserialize reads the same keys back.
 */
package net.dorradex.premiumarea.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

/**
 * A Location as positions.yml stores it: the world by its name, so it can be read back before the
 * world is needed.
 */
public class PremLocation implements ConfigurationSerializable {

	private String world;
	private double x, y, z;
	private float yaw, pitch;
	
	public PremLocation(Location loc) {
		this(loc.getWorld().getName(), loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
	}
	
	private PremLocation(String world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}
	
	public Location toLocation() {
		// Bukkit.getWorld gives null when no loaded world has that name, which leaves the Location
		// without a world.
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}
	
	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("world", world);
		map.put("x", x);
		map.put("y", y);
		map.put("z", z);
		map.put("yaw", yaw);
		map.put("pitch", pitch);
		return map;
	}
	
	public static PremLocation deserialize(Map<String, Object> map) {
		// Each value is read through Number because YAML may return another boxed type: a yaw of
		// 90.0f written as 90.0 comes back as a Double.
		return new PremLocation((String) map.get("world"), ((Number) map.get("x")).doubleValue(), ((Number) map.get("y")).doubleValue(),
				((Number) map.get("z")).doubleValue(), ((Number) map.get("yaw")).floatValue(), ((Number) map.get("pitch")).floatValue());
	}
}
