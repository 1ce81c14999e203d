// Stand-in game server API.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager(this);

	public World createWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Passes a new empty Command, where Bukkit passes the registered command that matched.
		for (JavaPlugin plugin : pluginManager.getPlugins())
			if (plugin.getDescription().getCommands().containsKey(words[0]))
				return plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command");
		return false;
	}
}
