// Stand-in for the host's potion effects.
package org.bukkit.potion;

public enum PotionEffectType { INVISIBILITY }
