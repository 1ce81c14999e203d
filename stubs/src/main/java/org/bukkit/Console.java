// Stand-in game server console: loads a plug-in jar, then runs typed lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.PortalCreateEvent;

public class Console {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		World world = server.createWorld("world");
		// Bukkit's loadPlugin takes only the jar file; this stub also takes a data folder.
		server.getPluginManager().loadPlugin(new File(args[0]), new File("plugins"));
		Map<String, Player> players = new HashMap<>();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			String[] w = line.split(" ");
			Player player = players.get(w[0].equals("move") ? w[1] : w[0]);
			switch (w[0]) {
			case "spawn" -> spawn(world, w);
			case "join" -> players.put(w[1], new Player(world, w[1], Set.of(Arrays.copyOfRange(w, 5, w.length)), position(w)));
			case "move" -> {
				player.position = position(w);
				// Bukkit's PlayerMoveEvent also needs from and to locations; this one gets only
				// the player.
				server.getPluginManager().callEvent(new PlayerMoveEvent(player));
			}
			case "prime" -> {
				Entity entity = spawn(world, w);
				System.out.println(server.getPluginManager().callEvent(new ExplosionPrimeEvent(entity)).isCancelled() ? "cancelled" : "exploded");
				entity.remove();
			}
			case "portal" -> System.out.println(server.getPluginManager().callEvent(new PortalCreateEvent()).isCancelled() ? "cancelled" : "created");
			case "list" -> {
				world.getEntities().forEach(e -> System.out.println(e.getType() + " " + Arrays.toString(e.position)));
				System.out.println(world);
			}
			default -> {
				if (player != null && line.startsWith(w[0] + " /"))
					server.dispatchCommand(player, line.substring(w[0].length() + 2));
				else
					System.out.println("Unknown command");
			}
			}
		}
	}

	private static double[] position(String[] w) {
		return Arrays.stream(w, 2, 5).mapToDouble(Double::parseDouble).toArray();
	}

	private static Entity spawn(World world, String[] w) {
		EntityType type = EntityType.valueOf(w[1]);
		if (type == EntityType.PRIMED_TNT)
			return new TNTPrimed(world, position(w));
		return type == EntityType.DROPPED_ITEM ? new Entity(type, world, position(w)) : new LivingEntity(type, world, position(w));
	}
}
