// Stand-in for the host's YAML configuration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(InputStream in) throws IOException {
		try (InputStream input = in) {
			values = new Yaml().load(input);
		}
	}

	/**
	 * Only top-level keys; Bukkit resolves dotted paths.
	 */
	public String getString(String path) { return Objects.toString(values.get(path), null); }
}
