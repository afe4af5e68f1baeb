package io.github.norbevo;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final File config = new File("plugins/001_norbevo/config.yml");

	// Loads the plugin as the start does, on this config.yml or none
	void start(String yml) throws Exception {
		config.delete();
		if (yml != null) Files.writeString(config.toPath(), yml);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// A new Server replaces the one Bukkit hands out, so players and scheduled tasks from
		// earlier tests are dropped.
		new Server().load(new File("target/classes"));
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) Bukkit.getServer().exec(line);
		return out.toString("UTF-8");
	}

	@Test
	public void writesDefaultDelayAndUsesConfiguredOne() throws Exception {
		start(null);
		assertEquals("plugin:\n  secsbeforekick: 30\n", Files.readString(config.toPath()));
		start("plugin:\n  secsbeforekick: 6\n");
		assertEquals("plugin:\n  secsbeforekick: 6\n", Files.readString(config.toPath()));
		// With a delay of 6 there is no output for 3 seconds, then in the 4th second a warning
		// says 3 seconds remain, and the kick comes within 3 more.
		assertEquals("", run("join Alice", "Alice step 70", "wait 3"));
		assertTrue(run("wait 1").contains("in 3 seconds"));
		assertTrue(run("wait 3").contains("Kicked"));
	}

	@Test
	public void warnsHalfwayThenKicks() throws Exception {
		start(null);
		// A move before the second run comes before the baseline, and doesn't count
		assertEquals("", run("join Alice", "Alice step 70", "wait 1", "Alice move 1 0 0", "wait 14"));
		// At the default of 30, the warning comes in the 16th second after the step and the kick
		// 15 seconds later, in the 31st.
		assertEquals("[Alice] §cWARNING! If you do not move off the pressure plate in 15 seconds you will be kicked\n", run("wait 1"));
		assertEquals("", run("wait 14"));
		assertEquals("[Alice] Kicked: §6Please do not stay AFK on a pressure plate\n", run("wait 1"));
		assertNull(Bukkit.getPlayerExact("Alice"));
	}

	@Test
	public void movingOtherBlocksAndClicksKickNobody() throws Exception {
		start(null);
		// Here the move comes at second 2 rather than second 1, so it falls after the baseline and
		// no kick follows, and the later step and click start none either.
		assertEquals("", run("join Alice", "Alice step 70", "wait 2", "Alice move 1 0 0", "Alice step 72", "Alice click", "wait 40"));
		assertNotNull(Bukkit.getPlayerExact("Alice"));
	}
}
