// Stand-in game server API.
package org.bukkit.event.world;

import org.bukkit.event.Event;

public class PortalCreateEvent extends Event {
}
