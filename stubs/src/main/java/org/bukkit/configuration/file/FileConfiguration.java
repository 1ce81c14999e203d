// Stand-in game server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file, URL defaultsUrl) {
		try (InputStream in = defaultsUrl.openStream()) {
			defaults.putAll(new Yaml().load(in));
			if (file.exists())
				values.putAll(Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), Map.of()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String key) {
		return Objects.toString(values.getOrDefault(key, defaults.get(key)), null);
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.getOrDefault(key, defaults.get(key)));
	}

	/**
	 * Returns this, not a separate options object as in Bukkit.
	 */
	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		copyDefaults = copy;
	}

	/**
	 * Unlike Bukkit, writes without first creating missing parent folders.
	 */
	public void save(File file) {
		Map<String, Object> out = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
		out.putAll(values);
		try {
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(out));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
