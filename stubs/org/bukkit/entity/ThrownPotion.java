// Stand-in for the host's thrown potion.
package org.bukkit.entity;

public class ThrownPotion extends Entity {
	private final Entity shooter;

	public ThrownPotion(Entity shooter) { this.shooter = shooter; }

	public Entity getShooter() { return shooter; }
}
