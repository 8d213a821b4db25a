// Stand-in for the host's static entry point.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static PluginManager getPluginManager() { return Server.pluginManager; }
}
