/*
 * Runs the plug-in end to end. start writes chosen config.yml lines into a temporary data folder,
 * then loads the server while capturing its console output. run feeds it console lines that join,
 * move, equip and command players or advance ticks. Each test then checks the lines each player
 * received, inventories, or the files the plug-in wrote. Every test calls start first, because
 * run, lines and read all go through the server and folder that start sets up; most tests then
 * call area before any other player acts.
 */
package net.dorradex.premiumarea;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Each job as the stand-in server runs it: the plug-in loaded from its plugin.yml, players joining,
 * moving and typing commands, and ticks passing.
 */
class PremiumAreaTest {

	/**
	 * These are the exact lines the players are expected to receive. The enter and leave messages
	 * begin with a newline, and sounds are expected as "sound " plus the Sound name in its 1.9+
	 * spelling.
	 */
	static final String ENTERED = "\n[PremiumArea]§6you entered the PremiumArea!";
	static final String LEFT = "\n[PremiumArea]§6you left the PremiumArea!";
	static final String HURT = "sound ENTITY_ENDERMEN_HURT";
	static final String COMMERCIAL = "[PremiumArea]§6Buy Premium now! www.premium-shop.example";

	/**
	 * Each test gets a fresh folder, so no config.yml or positions.yml carries over between tests;
	 * positionsSurviveARestart reuses the same folder across its two starts.
	 */
	@TempDir
	File dir;
	StandInServer server;
	/**
	 * This holds only what the latest start printed while loading; output from later commands is
	 * not captured.
	 */
	String log;

	/** Each setting replaces the line of its key in the default config.yml. */
	void start(String version, String... settings) throws Exception {
		// With no settings, no config.yml is written beforehand and the plug-in writes its own,
		// which enablesAndWritesTheDefaultFiles compares with the bundled resource.
		if (settings.length > 0) {
			String config = resource("config.yml");
			// The key is the text before the first colon, and (?m) lets ^ and $ match at each
			// line. So "chatprefix: '&a[PA] '" replaces the whole line that starts with
			// "chatprefix:", and quoteReplacement keeps any $ or backslash literal. A key missing
			// from the default file changes nothing.
			for (String setting : settings)
				config = config.replaceAll("(?m)^" + setting.split(":")[0] + ":.*$", Matcher.quoteReplacement(setting));
			// The file is written into the plug-in's data folder before load, so it already exists
			// when the plug-in enables.
			File file = new File(dir, "plugins/PremiumArea/config.yml");
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes(UTF_8));
		}
		// System.out is swapped only while the server is built and loaded, and the finally
		// restores it even if load throws. UTF-8 is needed because the log contains § signs, such
		// as " Config: §aloaded".
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			server = new StandInServer(version, dir);
			server.load(getClass().getClassLoader());
		} finally {
			System.setOut(out);
		}
		log = captured.toString("UTF-8");
	}

	/**
	 * The lines used in these tests are "join name x y z [permission]", "cmd name ...", "move name
	 * x y z", "give name MATERIAL n", "set x y z MATERIAL", "tick n", "quit name", or a bare
	 * command sent by the console.
	 */
	void run(String... lines) throws Exception {
		for (String line : lines)
			server.console(line);
	}

	/** The admin marks the area from 0 60 0 to 10 70 10, with the teleport point at 20 65 20. */
	void area(String adminPermission) throws Exception {
		// The admin joins with the given permission, so settingsReachThePlayers can mark the area
		// under its own admin permission.
		run("join admin 0 60 0 " + adminPermission, "cmd admin pa set 1", "move admin 10 70 10", "cmd admin pa set 2",
				"move admin 20 65 20", "cmd admin pa set teleport");
	}

	/** From 5 65 -5; the second step is taken from inside, where the listener sees him. */
	void walkIn(String name) throws Exception {
		run("move " + name + " 5 65 5", "move " + name + " 5 65 6");
	}

	void walkOut(String name) throws Exception {
		// The first step lands outside at z -5, below the area's z range of 0 to 10; the second
		// step is taken from there.
		run("move " + name + " 5 65 -5", "move " + name + " 5 65 -6");
	}

	/**
	 * This returns the player's own list, not a copy, so a list fetched earlier keeps growing;
	 * barrierModeShowsFreeBlocksAsBarriersToIntruders relies on this after walkIn.
	 */
	List<String> lines(String name) {
		return server.player(name).lines;
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(dir, "plugins/PremiumArea/" + name).toPath()), UTF_8);
	}

	String resource(String name) throws Exception {
		return new String(Files.readAllBytes(Paths.get(getClass().getResource("/" + name).toURI())), UTF_8);
	}

	@Test
	void enablesAndWritesTheDefaultFiles() throws Exception {
		start("1.10.2");
		// Each loading stage is expected in the log as " Stage: §aloaded".
		for (String stage : new String[] { "Config", "Events", "Commands", "Updater" })
			assertTrue(log.contains(" " + stage + ": §aloaded"), stage);
		assertEquals(resource("config.yml"), read("config.yml"));
		assertEquals(resource("positions.yml"), read("positions.yml"));
	}

	@Test
	void cornersAreStoredAndApplyAtOnce() throws Exception {
		// Kick mode BARRIER is set, so the low player is left alone for a reason other than being
		// pushed away.
		start("1.10.2", "kickMode: BARRIER");
		area("premiumarea.admin");
		String positions = read("positions.yml");
		// The stored alias is PremLocation, the world is named "world", and integral coordinates
		// are written as 0.0 because the fields are doubles.
		assertTrue(positions.contains("premium1:\n  ==: PremLocation\n  world: world\n  x: 0.0\n  y: 60.0\n  z: 0.0\n"), positions);
		assertTrue(positions.contains("premium2:\n  ==: PremLocation\n  world: world\n  x: 10.0\n  y: 70.0\n  z: 10.0\n"), positions);
		// The restart notice comes once per corner; setting the teleport point gives none. The
		// later entry shows the corners take effect anyway.
		assertEquals(2, lines("admin").stream().filter(line -> line.contains("You need to restart the server")).count());
		// low stands at y 50, below the area's 60 to 70, so walking across its x and z range gives
		// him no lines at all.
		run("join vip 5 65 -5 premiumarea.premium", "join low 5 50 -5 premiumarea.premium", "move low 5 50 5", "move low 5 50 6");
		walkIn("vip");
		assertTrue(lines("vip").contains(ENTERED));
		assertEquals(Collections.emptyList(), lines("low"));
	}

	@Test
	void teleportPointIsStoredInAnyCase() throws Exception {
		start("1.10.2");
		// "Teleport" with a capital letter is accepted. positions.yml starts with it because it is
		// the only position set.
		run("join admin 20 65 20 premiumarea.admin", "cmd admin pa set Teleport");
		assertTrue(read("positions.yml").startsWith("premiumteleport:\n  ==: PremLocation\n  world: world\n  x: 20.0\n"));
		assertEquals(Arrays.asList("[PremiumArea]You set the Teleportation Position of the premiumarea!"), lines("admin"));
	}

	@Test
	void refusesTheConsoleStrangersAndOtherArguments() throws Exception {
		start("1.10.2");
		// The console gets one refusal, bob without permission gets one line, "set 3" and "set x"
		// each give the usage line, and "pa" and "pa get 1" each give the same four-line help
		// block. That makes 2 + 4 + 4 = 10 lines for the admin.
		run("pa set 1", "join bob 0 60 0", "cmd bob pa set 1", "join admin 0 60 0 premiumarea.admin", "cmd admin pa set 3",
				"cmd admin pa set x", "cmd admin pa", "cmd admin pa get 1");
		assertEquals(Arrays.asList("Only Player Commands"), server.console.lines);
		assertEquals(1, lines("bob").size());
		assertTrue(lines("bob").get(0).startsWith("§cI`m Sorry, but you do not have permission"));
		List<String> admin = lines("admin");
		assertEquals(Arrays.asList("§cUse 1, 2 or teleport", "§cUse 1, 2 or teleport"), admin.subList(0, 2));
		assertEquals(10, admin.size());
		assertEquals("§6-----[PremiumArea]§6-----", admin.get(2));
		assertEquals(admin.subList(2, 6), admin.subList(6, 10));
		assertEquals(resource("positions.yml"), read("positions.yml"));
	}

	@Test
	void positionsSurviveARestart() throws Exception {
		start("1.10.2");
		area("premiumarea.admin");
		// The second start reads the positions.yml the first one wrote, so the entry below works
		// without marking the area again.
		server.stop();
		start("1.10.2");
		assertTrue(log.contains(" Config: §aloaded"));
		run("join vip 5 65 -5 premiumarea.premium");
		walkIn("vip");
		assertTrue(lines("vip").contains(ENTERED));
	}

	@Test
	void premiumPlayerLeavesHisItemsOutsideAndGetsThemBack() throws Exception {
		start("1.10.2");
		area("premiumarea.admin");
		run("join vip 5 65 -5 premiumarea.premium", "give vip DIAMOND 5", "give vip STONE 9");
		StandInPlayer vip = server.player("vip");
		walkIn("vip");
		assertEquals("empty", vip.inventory());
		assertEquals(Arrays.asList("sound ENTITY_PLAYER_LEVELUP", ENTERED), vip.lines);
		walkOut("vip");
		assertEquals("0:DIAMONDx5 1:STONEx9", vip.inventory());
		// Leaving sends an empty action bar text, after the burp sound and the leave message.
		assertEquals(Arrays.asList("sound ENTITY_PLAYER_LEVELUP", ENTERED, "sound ENTITY_PLAYER_BURP", LEFT, "action bar: "), vip.lines);
		walkIn("vip");
		// vip is inside again when the server stops, and stopping still gives his items back in
		// their original slots.
		server.stop();
		assertEquals("0:DIAMONDx5 1:STONEx9", vip.inventory());
	}

	/** The frame counter is shared by all runs, so the cycle is checked from wherever it stands. */
	@Test
	void actionBarAnimatesTheTitleOnBothVersions() throws Exception {
		// Both versions are run so the 1.8 and the 1.10 chat packets are each exercised; each
		// start replaces server and log.
		for (String version : new String[] { "1.8.8", "1.10.2" }) {
			start(version);
			area("premiumarea.admin");
			run("join vip 5 65 -5 premiumarea.premium");
			walkIn("vip");
			// No frame comes in the first 19 ticks, and one comes on each of the next 15. Frames 0
			// to 13 are all different, and frame 14 equals frame 0, so the cycle is 14 frames
			// long.
			run("tick 19");
			assertEquals(Collections.emptyList(), actionBar("vip"), version);
			run("tick 15");
			List<String> frames = actionBar("vip");
			assertEquals(15, frames.size(), version);
			assertEquals(14, new HashSet<>(frames.subList(0, 14)).size(), version);
			assertEquals(frames.get(0), frames.get(14), version);
			assertTrue(frames.contains("action bar: §6§lPremium-Area"), version);
		}
	}

	List<String> actionBar(String name) {
		return lines(name).stream().filter(line -> line.startsWith("action bar: ")).collect(Collectors.toList());
	}

	@Test
	void quittingInsideGivesTheItemsBack() throws Exception {
		start("1.10.2");
		area("premiumarea.admin");
		run("join vip 5 65 -5 premiumarea.premium", "give vip DIAMOND 5");
		StandInPlayer vip = server.player("vip");
		walkIn("vip");
		assertEquals("empty", vip.inventory());
		run("quit vip");
		assertEquals("0:DIAMONDx5", vip.inventory());
	}

	@Test
	void pushModePushesAnIntruderBackOncePerEntry() throws Exception {
		start("1.10.2");
		area("premiumarea.admin");
		run("join bob 5 65 -5");
		walkIn("bob");
		run("move bob 5 65 7");
		walkOut("bob");
		walkIn("bob");
		// The whole reaction is a velocity of 0 1 -3, the hurt sound and the commercial. Moving to
		// 5 65 7 while still inside adds nothing, so only walking out and in again gives the
		// second push.
		List<String> push = Arrays.asList("velocity 0.0 1.0 -3.0", HURT, COMMERCIAL);
		assertEquals(push, lines("bob").subList(0, 3));
		assertEquals(push, lines("bob").subList(3, 6));
		assertEquals(6, lines("bob").size());
	}

	@Test
	void teleportModeSendsAnIntruderToTheTeleportPoint() throws Exception {
		start("1.10.2", "kickMode: TELEPORT");
		area("premiumarea.admin");
		run("join bob 5 65 -5");
		walkIn("bob");
		assertEquals(Arrays.asList("teleport 20.0 65.0 20.0", HURT, COMMERCIAL), lines("bob"));
	}

	@Test
	void barrierModeShowsFreeBlocksAsBarriersToIntruders() throws Exception {
		start("1.10.2", "kickMode: BARRIER");
		area("premiumarea.admin");
		// Nothing is sent in the first four ticks; the fifth tick sends the barrier view. The grid
		// 0..10 on each axis holds 11 × 11 × 11 = 1331 blocks. The stone block is skipped, giving
		// 1330 barriers, while the water block counts as free.
		run("set 5 65 5 STONE", "set 5 66 5 WATER", "join bob 5 65 -5", "join vip 5 65 -5 premiumarea.premium", "tick 4");
		assertEquals(Collections.emptyList(), lines("bob"));
		run("tick 1");
		List<String> bob = lines("bob");
		assertEquals(11 * 11 * 11 - 1, bob.stream().filter(line -> line.endsWith(" BARRIER")).count());
		assertTrue(bob.contains("block 5 66 5 BARRIER"));
		assertTrue(bob.contains("block 10 70 10 BARRIER"));
		assertFalse(bob.contains("block 5 65 5 BARRIER"));
		assertEquals(Collections.emptyList(), lines("vip"));
		walkIn("bob");
		// Even in BARRIER mode, an intruder who walks in is sent to the teleport point.
		assertTrue(bob.contains("teleport 20.0 65.0 20.0"));
	}

	@Test
	void settingsReachThePlayers() throws Exception {
		// "nope" is not a kick mode, so pushing is used. The prefix &a becomes §a. Under the
		// custom permissions, premiumarea.premium no longer makes bob a premium player.
		start("1.10.2", "showEnterExitMessages: false", "playEnterExitSound: false", "showActionBar: false", "showCommercials: false",
				"permissionAdmin: x.admin", "permissionPremium: x.vip", "kickMode: nope", "chatprefix: '&a[PA] '");
		area("x.admin");
		assertEquals("§a[PA] You set the 1. Position of the premiumarea!", lines("admin").get(0));
		run("join vip 5 65 -5 x.vip", "give vip DIAMOND 1", "join bob 5 65 -5 premiumarea.premium");
		walkIn("vip");
		assertEquals("empty", server.player("vip").inventory());
		walkIn("bob");
		run("tick 30");
		walkOut("vip");
		assertEquals(Collections.emptyList(), lines("vip"));
		// bob is pushed and hears the hurt sound even with the enter and exit sound off, but gets
		// no commercial.
		assertEquals(Arrays.asList("velocity 0.0 1.0 -3.0", HURT), lines("bob"));
	}

	@Test
	void invisibilityModeHidesAnIntruderFromPremiumPlayersInside() throws Exception {
		start("1.10.2", "kickMode: INVISIBILITY");
		area("premiumarea.admin");
		run("join vip 5 65 -5 premiumarea.premium", "join vip2 5 65 -5 premiumarea.premium", "join bob 5 65 -5", "give bob DIAMOND 1");
		walkIn("vip");
		walkIn("vip2");
		walkIn("bob");
		assertEquals(Arrays.asList("hides bob"), visibility("vip"));
		walkOut("bob");
		assertEquals(Arrays.asList("hides bob", "shows bob"), visibility("vip"));
		assertEquals(Arrays.asList("hides bob", "shows bob"), visibility("vip2"));
		// The intruder himself gets no lines, and his items are not taken.
		assertEquals(Collections.emptyList(), lines("bob"));
		assertEquals("0:DIAMONDx1", server.player("bob").inventory());
	}

	List<String> visibility(String name) {
		// matches needs the whole line to fit, so only lines that start with hides or shows count.
		return lines(name).stream().filter(line -> line.matches("(hides|shows) .*")).collect(Collectors.toList());
	}
}
