// Stand-in game server API.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, SQUID, COW, PRIMED_TNT, DROPPED_ITEM
}
