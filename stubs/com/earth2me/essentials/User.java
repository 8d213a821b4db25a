// Stand-in for an Essentials user.
package com.earth2me.essentials;

public class User {
	public boolean godMode, vanished;

	public boolean isGodModeEnabled() { return godMode; }

	public boolean isVanished() { return vanished; }
}
