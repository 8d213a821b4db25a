// Stand-in for the host's player; the host sets its public fields.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.GameMode;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean op, flying;
	public final Set<PotionEffectType> effects = new HashSet<>();
	public final List<String> messages = new ArrayList<>();

	public Player(String name) { this.name = name; }

	public String getName() { return name; }

	public GameMode getGameMode() { return gameMode; }

	public boolean isOp() { return op; }

	public boolean isFlying() { return flying; }

	public boolean hasPotionEffect(PotionEffectType type) { return effects.contains(type); }

	public void sendMessage(String message) { messages.add(message); }

	/**
	 * Always slot 0 here; Bukkit returns the selected hotbar slot.
	 */
	public ItemStack getItemInHand() { return inventory.contents[0]; }

	public PlayerInventory getInventory() { return inventory; }

	public PlayerInventory getEquipment() { return inventory; }
}
