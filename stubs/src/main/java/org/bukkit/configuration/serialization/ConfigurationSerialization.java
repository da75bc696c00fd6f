// Stand-in for the Bukkit API: the aliases under which serializable classes are stored.
package org.bukkit.configuration.serialization;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigurationSerialization {
	private static final Map<String, Class<? extends ConfigurationSerializable>> classes = new HashMap<>();

	public static void registerClass(Class<? extends ConfigurationSerializable> clazz, String alias) {
		classes.put(alias, clazz);
	}

	/** The object's fields, after "==" and the alias its class is registered under. */
	public static Map<String, Object> serialize(ConfigurationSerializable object) {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("==", object.getClass().getName());
		classes.forEach((alias, clazz) -> {
			if (clazz == object.getClass())
				map.put("==", alias);
		});
		map.putAll(object.serialize());
		return map;
	}

	public static ConfigurationSerializable deserializeObject(Map<String, Object> map) {
		Class<? extends ConfigurationSerializable> clazz = classes.get(map.get("=="));
		if (clazz == null)
			throw new IllegalArgumentException("No class is registered as " + map.get("=="));
		try {
			// Only deserialize(Map) is tried here, and a failure throws; Bukkit also tries valueOf
			// and a Map constructor, and gives null.
			return (ConfigurationSerializable) clazz.getMethod("deserialize", Map.class).invoke(null, map);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
