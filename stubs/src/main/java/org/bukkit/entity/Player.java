// Stand-in game server API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final Set<String> permissions;

	public Player(World world, String name, Set<String> permissions, double... position) {
		super(EntityType.PLAYER, world, position);
		this.name = name;
		this.permissions = permissions;
	}

	/**
	 * Only the given set counts; Bukkit also grants by op status and defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
