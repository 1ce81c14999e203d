/*
 * Static helpers that read boolean options from the plugin configuration and apply them to the one
 * world named by WorldName, choosing a tighter or looser spawn cap or spawn interval for each
 * option. doMeter folds nine of the same options into the shared counter Main.meter, and
 * getLagMeterPercentage converts that counter into the percentage shown by the srl command. The
 * rest remove living non-player entities from a world or report single options.
 */
package me.banana.lag.api;

import me.banana.lag.Main;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Lag {
	 /**
	  * Only LivingEntity instances that are not players are removed, so dropped items, projectiles
	  * and other non-living entities stay.
	  */
	 public static void removeEntities(World w)
	    {
	        for (Entity e : w.getEntities()) {
	        	if(!(e instanceof Player)){
	        		if(e instanceof LivingEntity){
	        			e.remove();
	        		}
	        	}
	        }
	    }
	 /**
	  * If WorldName matches no loaded world, getWorld returns null and the setter call throws; the
	  * catch turns that into a console warning, and each setter below handles it the same way.
	  */
	 public static void setAnimalSpawnLimit(Server s, FileConfiguration f){
		 try{
			 World w = s.getWorld(f.getString("WorldName"));
			 if(f.getBoolean("LimitAnimals")){
				 w.setAnimalSpawnLimit(8);
			 }else{
				 w.setAnimalSpawnLimit(15);
			 }
		 }catch(Exception i){
			 System.out.println("[ServerReduceLag] <WARNING> Couldnt Limit Animals!");
		 }
	 }
	 public static void setMonsterSpawnLimit(Server s, FileConfiguration f){
		 try{
			 World w = s.getWorld(f.getString("WorldName"));
			 if(f.getBoolean("LimitMonsters")){
				 w.setMonsterSpawnLimit(20);
			 }else{
				 w.setMonsterSpawnLimit(70);
			 }
		 }catch(Exception i){
			 System.out.println("[ServerReduceLag] <WARNING> Couldnt Limit Monsters!");
		 }
	 }
	 public static void setWaterAnimalLimit(Server s, FileConfiguration f){
		 try{
			 World w = s.getWorld(f.getString("WorldName"));
			 if(f.getBoolean("LimitWaterAnimals")){
				 w.setWaterAnimalSpawnLimit(2);
			 }else{
				 w.setWaterAnimalSpawnLimit(5);
			 }
		 }catch(Exception i){
			 System.out.println("[ServerReduceLag] <WARNING> Couldnt Limit Water Animals!");
		 }
	 }
	 public static void setambientLimit(Server s, FileConfiguration f){
		 try{
			 World w = s.getWorld(f.getString("WorldName"));
			 if(f.getBoolean("LimitAmbient")){
				 w.setAmbientSpawnLimit(5);
			 }else{
				 w.setAmbientSpawnLimit(15);
			 }
		 }catch(Exception i){
			 System.out.println("[ServerReduceLag] <WARNING> Couldnt Limit Ambient Animals!");
		 }
	 }
	 /**
	  * Sets the ticks between animal spawn attempts: 600 with LimitAnimalTicks on, 400 with it
	  * off, so turning it on spaces spawns further apart.
	  */
	 public static void setTicksAnimal(Server s, FileConfiguration f){
		 try{
			 World w = s.getWorld(f.getString("WorldName"));
			 if(f.getBoolean("LimitAnimalTicks")){
				 w.setTicksPerAnimalSpawns(600);
			 }else{
				 w.setTicksPerAnimalSpawns(400);
			 }
		 }catch(Exception i){
			 System.out.println("[ServerReduceLag] <WARNING> Couldnt Limit Animal Ticks");
		 }
	 }
	 /**
	  * With LimitMonsterTicks off the interval is 1 tick, so monster spawning is attempted every
	  * tick; with it on, every 400.
	  */
	 public static void setTicksMonsters(Server s, FileConfiguration f){
		 try{
			 World w = s.getWorld(f.getString("WorldName"));
			 if(f.getBoolean("LimitMonsterTicks")){
				 w.setTicksPerMonsterSpawns(400);
			 }else{
				 w.setTicksPerMonsterSpawns(1);
			 }
		 }catch(Exception i){
			 System.out.println("[ServerReduceLag] <WARNING> Couldnt Limit Monster Ticks");
		 }
	 }
	 /**
	  * Adds to Main.meter rather than resetting it, so each call shifts the counter by nine
	  * plus-or-minus-one terms, a net change between -9 and 9. AllowPortals counts in reverse:
	  * portals disabled scores plus one.
	  */
	 public static void doMeter(FileConfiguration f){
			try{
				if(f.getBoolean("LimitAnimals")){
					Main.meter++;
				}else{
					Main.meter--;
				}
				if(f.getBoolean("LimitMonsters")){
					Main.meter++;
				}else{
					Main.meter--;
				}
				if(!f.getBoolean("AllowPortals")){
					Main.meter++;
				}else{
					Main.meter--;
				}
				if(f.getBoolean("LimitWaterAnimals")){
					Main.meter++;
				}else{
					Main.meter--;
				}
				if(f.getBoolean("LimitAmbient")){
					Main.meter++;
				}else{
					Main.meter--;
				}
				if(f.getBoolean("LimitAnimalTicks")){
					Main.meter++;
				}else{
					Main.meter--;
				}
				if(f.getBoolean("LimitMonsterTicks")){
					Main.meter++;
				}else{
					Main.meter--;
				}
				if(f.getBoolean("CancelTNTNearby")){
					Main.meter++;
				}else{
					Main.meter--;
				}
				if(f.getBoolean("RemoveNearbySquid")){
					Main.meter++;
				}else{
					Main.meter--;
				}
			}catch(Exception i){}
		}
		 /**
		  * Maps the meter through a fixed table; for example seven options on and two off gives 7
		  * - 2 = 5, which returns 60, while zero, any negative value or anything above 9 returns
		  * 0.
		  */
		 public static int getLagMeterPercentage(){
			if(Main.meter == 9){
				return 95;
			}else if(Main.meter == 8){
				return 85;
			}else if(Main.meter == 7){
				return 80;
			}else if(Main.meter == 6){
				return 70;
			}else if(Main.meter == 5){
				return 60;
			}else if(Main.meter == 4){
				return 50;
			}else if(Main.meter == 3){
				return 40;
			}else if(Main.meter == 2){
				return 30;
			}else if(Main.meter == 1){
				return 10;
			}else if(Main.meter == 0){
				return 0;
			}else if(Main.meter <= 0){
				return 0;
			}else{
				return 0;
			}
		}
		 /**
		  * 
		  * @param f the plugin configuration
		  * @return whether or not nearby squids are being removed.
		  */
		 public static boolean isRemovingSquidNearby(FileConfiguration f){
			 if(f.getBoolean("RemoveNearbySquid")){
					return true;
				}else{
					return false;
				}
		 }
		 public static boolean isAllowedPortals(FileConfiguration f){
			 if(f.getBoolean("AllowPortals")){
					return true;
				}else{
					return false;
				}
		 }
		}
