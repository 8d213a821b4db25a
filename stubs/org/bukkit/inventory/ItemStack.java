// Stand-in for the host's item stack.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final String type;
	private final Map<Enchantment, Integer> enchantments = new TreeMap<>();

	public ItemStack(String type) { this.type = type; }

	public ItemStack addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
		return this;
	}

	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

	/**
	 * Matches type and enchantments only; Bukkit also checks amount and meta.
	 */
	public boolean equals(Object other) { return other instanceof ItemStack && toString().equals(other.toString()); }

	public String toString() { return type + enchantments; }
}
