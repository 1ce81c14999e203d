// Stand-in game server API.
package org.bukkit.command;

public class Command {
}
