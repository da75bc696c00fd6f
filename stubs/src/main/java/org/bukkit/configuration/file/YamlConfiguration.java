// Stand-in for the Bukkit API: a configuration file read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A map that names a serializable class under "==" becomes that object again. */
	@Override
	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException, InvalidConfigurationException {
		values.clear();
		try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			Map<Object, Object> map = new Yaml().load(in);
			if (map == null)
				return;
			for (Map.Entry<Object, Object> entry : map.entrySet()) {
				Object value = entry.getValue();
				// Only a top-level map with "==" is deserialized here; Bukkit also does this
				// inside nested values, and turns other nested maps into sections.
				if (value instanceof Map && ((Map<?, ?>) value).containsKey("=="))
					value = ConfigurationSerialization.deserializeObject((Map<String, Object>) value);
				values.put(String.valueOf(entry.getKey()), value);
			}
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	@Override
	public void save(File file) throws IOException {
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof ConfigurationSerializable)
				value = ConfigurationSerialization.serialize((ConfigurationSerializable) value);
			map.put(entry.getKey(), value);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes(StandardCharsets.UTF_8));
	}
}
