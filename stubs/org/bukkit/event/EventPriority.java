// Stand-in for the host's handler priorities.
package org.bukkit.event;

/**
 * Bukkit also has LOWEST, NORMAL, HIGH, HIGHEST, MONITOR.
 */
public enum EventPriority { LOW }
