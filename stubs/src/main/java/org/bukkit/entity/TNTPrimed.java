// Stand-in game server API.
package org.bukkit.entity;

import org.bukkit.World;

/**
 * Interface in Bukkit.
 */
public class TNTPrimed extends Entity {
	public TNTPrimed(World world, double... position) {
		super(EntityType.PRIMED_TNT, world, position);
	}
}
