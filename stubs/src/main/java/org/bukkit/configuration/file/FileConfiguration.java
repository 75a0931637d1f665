/* Stand-in for the Bukkit API, with only what the plugin calls. No Minecraft server is rebuilt. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's values, reached by dotted paths such as "Settings.Wartungsmodus". */
public class FileConfiguration {

	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.values = file.exists() ? read(Files.newInputStream(file.toPath())) : new LinkedHashMap<>();
		this.defaults = defaults != null ? read(defaults) : new LinkedHashMap<>();
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<String, Object> map = new Yaml().load(reader);
			return map != null ? map : new LinkedHashMap<>();
		}
	}

	/**
	 * Reads only the file's own values, so until copyDefaults(true) runs, a key found only in the
	 * defaults gives null or false here, unlike Bukkit, whose getters fall back to the defaults.
	 */
	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value != null ? value.toString() : null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.compute(keys[i], (k, v) -> v instanceof Map ? v : new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	/** Stands for the options; copyDefaults(true) takes every default that has no value yet. */
	public FileConfiguration options() {
		// Returns this configuration, where Bukkit returns a separate options object.
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			copy(defaults, "");
		}
		return this;
	}

	private void copy(Map<?, ?> section, String prefix) {
		for (Map.Entry<?, ?> entry : section.entrySet()) {
			String path = prefix + entry.getKey();
			if (entry.getValue() instanceof Map) {
				copy((Map<?, ?>) entry.getValue(), path + ".");
			} else if (get(path) == null) {
				set(path, entry.getValue());
			}
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}
}
