// Stand-in for the Essentials plug-in.
package com.earth2me.essentials;

import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
	private final UserMap userMap = new UserMap();

	public UserMap getUserMap() { return userMap; }
}
