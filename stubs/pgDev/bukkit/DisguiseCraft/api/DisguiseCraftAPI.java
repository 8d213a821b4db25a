// Stand-in for DisguiseCraft's API: the set of disguised players.
package pgDev.bukkit.DisguiseCraft.api;

import java.util.HashSet;

import org.bukkit.entity.Player;

public class DisguiseCraftAPI extends HashSet<Player> {
	public boolean isDisguised(Player player) { return contains(player); }
}
