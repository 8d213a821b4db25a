// Stand-in for a player's inventory and equipment; slot 0 is the hand.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
	/**
	 * A public array; Bukkit exposes slots only through methods.
	 */
	public final ItemStack[] contents = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		Arrays.fill(contents, new ItemStack("AIR"));
		setArmorContents(null);
	}

	public void remove(ItemStack item) { Collections.replaceAll(Arrays.asList(contents), item, new ItemStack("AIR")); }

	public ItemStack[] getArmorContents() { return armor.clone(); }

	public void setArmorContents(ItemStack[] items) {
		Arrays.fill(armor, new ItemStack("AIR"));
		if (items != null)
			System.arraycopy(items, 0, armor, 0, items.length);
	}
}
