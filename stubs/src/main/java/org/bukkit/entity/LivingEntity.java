// Stand-in game server API.
package org.bukkit.entity;

import org.bukkit.World;

/**
 * Interface in Bukkit.
 */
public class LivingEntity extends Entity {
	public LivingEntity(EntityType type, World world, double... position) {
		super(type, world, position);
	}
}
