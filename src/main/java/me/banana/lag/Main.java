/*
 * Bukkit plugin entry point: on enable it stores itself in a static field, registers the listener,
 * writes out the configuration, then applies each spawn setting from Lag to the configured world
 * and tallies the meter. The srl and rm commands read that configuration and meter, and each needs
 * a Lag permission checked by has.
 */
package me.banana.lag;

import java.io.File;

import me.banana.lag.api.Lag;
import me.banana.lag.events.Events;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	 
	public FileConfiguration config;
	public static Main plugin;
	/**
	 * Net score from Lag.doMeter: one point up for each lag-reducing option on and one down for
	 * each off, turned into a percentage by Lag.getLagMeterPercentage.
	 */
	public static int meter = 0;

	public void onEnable(){
		plugin = this;
		getServer().getPluginManager().registerEvents(new Events(), this);
		loadConfig();
		try
		{
			World w = getServer().getWorld(getConfig().getString("WorldName"));
			if(w != null){
				System.out.println("[ServerReduceLAG] Is now activated on world "+w.getName());
			}else{
				System.out.println("[ServerReduceLAG] <WARNING> INVALID WORLDNAME IN REDUCELAG'S CONFIG!");
			}
		}catch(Exception i){
			System.out.println("[ServerReduceLAG] <WARNING> INVALID WORLDNAME IN REDUCELAG'S CONFIG!");
		}
		Lag.setAnimalSpawnLimit(getServer(), getConfig());
		Lag.setambientLimit(getServer(), getConfig());
		Lag.setWaterAnimalLimit(getServer(), getConfig());
		Lag.setMonsterSpawnLimit(getServer(), getConfig());
		Lag.setTicksAnimal(getServer(), getConfig());
		Lag.setTicksMonsters(getServer(), getConfig());
		Lag.doMeter(getConfig());
	}

	public void onDisable(){

	}

	/**
	 * Checks the permission Lag. plus node, so node info gives Lag.info; on refusal it also
	 * messages the player, so callers need send nothing more.
	 */
	public boolean has(Player player,String node)
	{
		if(player.hasPermission("Lag." + node)) {
			return true;
		}
		player.sendMessage(ChatColor.RED + "You do not have permission for that!");
		return false;
	}

	public void loadConfig(){
		File conf = new File(this.getDataFolder().getPath() +File.separator+"config.yml");
		if(!conf.exists()){
			System.out.println("[ServerReduceLag] Missing config, creating new one!");
		}
		config = getConfig();
		// copyDefaults merges the bundled config.yml keys into memory, saveDefaultConfig writes
		// the bundled file only when none exists, and saveConfig then writes the merged result, so
		// an older file gains any new keys.
		config.options().copyDefaults(true);
		saveDefaultConfig();
		saveConfig();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
	{
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only players can use that!");
			return true;
		}
		Player player = (Player)sender;
		// Because of &&, has runs only once the label matches, so a player typing rm never gets a
		// refusal for info; every path returns true, so Bukkit never prints usage text.
		if(cmdLabel.equalsIgnoreCase("srl") && has(player,"info")){
			sender.sendMessage(ChatColor.RED + "----------" + ChatColor.GOLD + "ServerReduceLag" + ChatColor.RED + "----------");
			sender.sendMessage(ChatColor.YELLOW + "Version: " + plugin.getDescription().getVersion());
			sender.sendMessage(ChatColor.GOLD + " ۞ You are preventing " + ChatColor.GREEN + Lag.getLagMeterPercentage() + "% " + ChatColor.GOLD + "of lag!");
			sender.sendMessage(ChatColor.GOLD + " ۞ Removing Squid Nearby: "+ChatColor.GREEN + Lag.isRemovingSquidNearby(getConfig()));
			sender.sendMessage(ChatColor.GOLD + " ۞ Allowing Portal Creations: "+ChatColor.GREEN + Lag.isAllowedPortals(getConfig()));
		}else if(cmdLabel.equalsIgnoreCase("rm")&& has(player,"mobs")){
			Lag.removeEntities(player.getWorld());
			sender.sendMessage(ChatColor.GOLD + "All Entities removed!");
		}
		return true;

	}

}
