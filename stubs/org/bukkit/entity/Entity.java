// Stand-in for the host's entities.
package org.bukkit.entity;

public class Entity {
}
