/*
 * Listener registered by Main that enforces three configuration options, reading them through
 * Main.plugin on every event rather than keeping its own copy.
 */
package me.banana.lag.events;

import me.banana.lag.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.PortalCreateEvent;

public class Events implements Listener {
	private final static int MegaBytes = 10241024; 
	/**
	 * Runs on every player movement; with RemoveNearbySquid on, it removes each squid within 5
	 * blocks of the player along each axis.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event){
		Player player = event.getPlayer();
		if(Main.plugin.getConfig().getBoolean("RemoveNearbySquid")){
			for (Entity et : player.getNearbyEntities(5.0,5.0,5.0))
				if (et.getType() == EntityType.SQUID) {
					et.remove();
				}
		}else{
			return;
		}
	}
	/**
	 * Cancels the prime only for primed TNT that has at least one player within 5 blocks along
	 * each axis; other explosion sources go ahead.
	 */
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPrime(ExplosionPrimeEvent event){
		if(Main.plugin.getConfig().getBoolean("CancelTNTNearby")){
			for (Entity e : event.getEntity().getNearbyEntities(5.0,5.0, 5.0)){
				if (event.getEntity() instanceof TNTPrimed && e instanceof Player)
					event.setCancelled(true);

			}
		}else{
			return;
		}
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPortalCreate(PortalCreateEvent event){
		if(!Main.plugin.getConfig().getBoolean("AllowPortals")){
			event.setCancelled(true);
		}
	}

}
