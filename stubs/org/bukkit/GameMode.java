// Stand-in for the host's game modes.
package org.bukkit;

/**
 * Bukkit also has ADVENTURE.
 */
public enum GameMode { SURVIVAL, CREATIVE }
