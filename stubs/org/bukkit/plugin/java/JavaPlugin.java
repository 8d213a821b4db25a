// Stand-in for the host's plug-in base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name = getClass().getSimpleName();
	private FileConfiguration config;

	public String getName() { return name; }

	public void setName(String name) { this.name = name; }

	public Server getServer() { return new Server(); }

	public void onEnable() {}

	public void onDisable() {}

	public void saveDefaultConfig() {
		Path file = Paths.get("plugins", name, "config.yml");
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			if (!Files.exists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(bundled, file);
			}
			config = new FileConfiguration(Files.newInputStream(file));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Null until saveDefaultConfig runs; Bukkit loads the file on first call.
	 */
	public FileConfiguration getConfig() { return config; }
}
