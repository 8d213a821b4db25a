// Stand-in for the host's enchantments.
package org.bukkit.enchantments;

public enum Enchantment {
	LOOT_BONUS_BLOCKS, DIG_SPEED, ARROW_DAMAGE, DAMAGE_ALL, KNOCKBACK, PROTECTION_ENVIRONMENTAL, THORNS, PROTECTION_FIRE
}
