// Stand-in game server API.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
