// Stand-in for the Minecraft server (the host).
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {
	static final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }
}
