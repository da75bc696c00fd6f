// Stand-in for the Bukkit API: an object that a configuration file stores as a map. Its class also
// has a static deserialize(Map) that makes the object from that map again.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
	Map<String, Object> serialize();
}
