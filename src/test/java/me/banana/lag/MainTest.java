/*
 * Runs the plug-in compiled into target/classes against the stub server and checks its commands,
 * event handlers, config handling and spawn limits. Each test first calls load. Load writes an
 * optional config.yml into a fresh temporary plugins folder, resets the static Main.meter, sends
 * System.out into a buffer and enables the plug-in. Only after that are commands dispatched or
 * events fired. Results are read from the world's entities and spawn settings, the buffered
 * output, each event's cancelled flag and the written config file.
 */
package me.banana.lag;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Set;

import me.banana.lag.api.Lag;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	/**
	 * The trailing empty element makes join end with one more delimiter, so every key, the last
	 * included, gets ": false" and a newline; join of "a", "b", "" gives "a: false\nb: false\n".
	 */
	static final String ALL_OFF = "AllowPortals: true\n" + String.join(": false\n", "LimitAnimals", "LimitMonsters",
			"LimitWaterAnimals", "LimitAmbient", "LimitAnimalTicks", "LimitMonsterTicks", "CancelTNTNearby", "RemoveNearbySquid", "");
	/**
	 * JUnit makes a new folder for each test, so no config.yml carries over from one test to the
	 * next.
	 */
	@TempDir
	File plugins;
	Server server = new Server();
	World world = server.createWorld("world");
	Player alex = new Player(world, "alex", Set.of("Lag.info", "Lag.mobs"), 0, 0, 0);
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	File config;

	/**
	 * A null text writes no file and leaves the plug-in to create its default; the Lag folder must
	 * match the name in plugin.yml, which becomes the data folder.
	 */
	void load(String configText) throws Exception {
		config = new File(plugins, "Lag/config.yml");
		if (configText != null) {
			config.getParentFile().mkdirs();
			Files.writeString(config.toPath(), configText);
		}
		// The field is static, so it is reset before every load; output is redirected before
		// enabling so messages printed during enable are captured too.
		Main.meter = 0;
		System.setOut(new PrintStream(out));
		server.getPluginManager().loadPlugin(new File("target/classes"), plugins);
	}

	boolean cancelled(Event event) throws Exception {
		return server.getPluginManager().callEvent(event).isCancelled();
	}

	Entity spawn(EntityType type, double x) {
		return new LivingEntity(type, world, x, 0, 0);
	}

	@Test
	void enableWritesConfigAndLimitsTheWorld() throws Exception {
		load(null);
		assertTrue(config.exists());
		// The order follows the World setters: animal, monster, water and ambient limits, then
		// ticks per animal and per monster spawn.
		assertEquals("spawn settings [8, 20, 2, 5, 600, 400]", world.toString());
	}

	@Test
	void srlShowsThePanelOnlyWithPermission() throws Exception {
		load(null);
		server.dispatchCommand(alex, "srl");
		server.dispatchCommand(new Player(world, "sam", Set.of(), 0, 0, 0), "srl");
		// A lambda serves as a non-player sender because CommandSender has a single method.
		server.dispatchCommand(System.out::println, "srl");
		// (?s) lets the dot cross line breaks; the pattern also fixes the order: alex's panel,
		// then sam's refusal, then the non-player message.
		assertTrue(out.toString().matches("(?s).*alex.*Version: 1.0.*95% .*sam.*You do not have permission.*Only players.*"), out.toString());
	}

	@Test
	void rmRemovesLivingNonPlayers() throws Exception {
		load(null);
		spawn(EntityType.COW, 1);
		Entity item = new Entity(EntityType.DROPPED_ITEM, world, 2, 0, 0);
		server.dispatchCommand(alex, "rm");
		assertEquals(Set.of(alex, item), Set.copyOf(world.getEntities()));
	}

	@Test
	void movingRemovesOnlyNearbySquid() throws Exception {
		load(null);
		spawn(EntityType.SQUID, 5);
		Entity far = spawn(EntityType.SQUID, 6);
		// Alex is at the origin, so the squid at x 5 is expected gone and the one at x 6 kept.
		cancelled(new PlayerMoveEvent(alex));
		assertEquals(Set.of(alex, far), Set.copyOf(world.getEntities()));
	}

	@Test
	void litTntNearAPlayerIsCancelled() throws Exception {
		load(null);
		// Each coordinate is within 5 of alex at the origin.
		assertTrue(cancelled(new ExplosionPrimeEvent(new TNTPrimed(world, 3, 4, 5))));
	}

	@Test
	void portalsAreCancelledWhenNotAllowed() throws Exception {
		load(null);
		assertTrue(cancelled(new PortalCreateEvent()));
	}

	@Test
	void flagsOffGiveTheOtherValuesAndLetEverythingHappen() throws Exception {
		load(ALL_OFF);
		Entity squid = spawn(EntityType.SQUID, 1);
		assertEquals("spawn settings [15, 70, 5, 15, 400, 1]", world.toString());
		assertEquals(-9, Main.meter);
		cancelled(new PlayerMoveEvent(alex));
		assertTrue(world.getEntities().contains(squid));
		// TNT one block from alex still primes, so here the flag decides, not the distance.
		assertFalse(cancelled(new ExplosionPrimeEvent(new TNTPrimed(world, 1, 0, 0))));
		assertFalse(cancelled(new PortalCreateEvent()));
	}

	@Test
	void onlyTntWithAPlayerNearIsCancelled() throws Exception {
		load(null);
		assertFalse(cancelled(new ExplosionPrimeEvent(new TNTPrimed(world, 0, 0, 6))));
		// A cow given to the prime event beside alex is expected through, so only TNT counts.
		assertFalse(cancelled(new ExplosionPrimeEvent(spawn(EntityType.COW, 1))));
	}

	@Test
	void meterMapsToPercentages() {
		for (int[] pair : new int[][] { { 1, 10 }, { 0, 0 }, { -3, 0 }, { 10, 0 } }) {
			// No plug-in is loaded; the static field is set directly and read back through Lag.
			Main.meter = pair[0];
			assertEquals(pair[1], Lag.getLagMeterPercentage());
		}
	}

	@Test
	void unknownWorldNameLeavesTheWorldAloneAndStillEnables() throws Exception {
		// This server holds only "world", so "nether" matches no world.
		load("WorldName: nether\n");
		assertTrue(out.toString().contains("INVALID WORLDNAME"));
		assertEquals("spawn settings [0, 0, 0, 0, 0, 0]", world.toString());
		assertEquals(9, Main.meter);
	}

	@Test
	void existingConfigGetsMissingKeysAndKeepsItsValues() throws Exception {
		load("LimitAnimals: false\n");
		String written = Files.readString(config.toPath());
		// The user's false value must survive while the missing AllowPortals key is added with its
		// default.
		assertTrue(written.contains("LimitAnimals: false") && written.contains("AllowPortals: false"), written);
	}
}
