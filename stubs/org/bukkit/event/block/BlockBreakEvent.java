// Stand-in for the host's block break event.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	private final Player player;

	public BlockBreakEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }
}
