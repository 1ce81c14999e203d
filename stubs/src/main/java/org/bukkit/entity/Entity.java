// Stand-in game server API.
package org.bukkit.entity;

import java.util.List;
import java.util.stream.IntStream;

import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private final World world;
	public double[] position;

	public Entity(EntityType type, World world, double... position) {
		this.type = type;
		this.world = world;
		this.position = position;
		world.entities.add(this);
	}

	public EntityType getType() {
		return type;
	}

	public World getWorld() {
		return world;
	}

	public void remove() {
		world.entities.remove(this);
	}

	/**
	 * Compares bare positions; Bukkit tests bounding boxes grown by x, y, z.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		double[] distance = { x, y, z };
		return world.entities.stream().filter(other -> other != this
				&& IntStream.range(0, 3).allMatch(i -> Math.abs(other.position[i] - position[i]) <= distance[i])).toList();
	}
}
