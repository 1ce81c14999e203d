// Stand-in game server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
	private final String name;
	public final List<Entity> entities = new ArrayList<>();
	private final long[] spawnSettings = new long[6];

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public void setAnimalSpawnLimit(int limit) {
		spawnSettings[0] = limit;
	}

	public void setMonsterSpawnLimit(int limit) {
		spawnSettings[1] = limit;
	}

	public void setWaterAnimalSpawnLimit(int limit) {
		spawnSettings[2] = limit;
	}

	public void setAmbientSpawnLimit(int limit) {
		spawnSettings[3] = limit;
	}

	public void setTicksPerAnimalSpawns(long ticks) {
		spawnSettings[4] = ticks;
	}

	public void setTicksPerMonsterSpawns(long ticks) {
		spawnSettings[5] = ticks;
	}

	/**
	 * Lists the six stored spawn values; Bukkit's World has no such text.
	 */
	public String toString() {
		return "spawn settings " + Arrays.toString(spawnSettings);
	}
}
