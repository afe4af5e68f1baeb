package io.github.norbevo;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Test;

public class TeleBookTest {
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final File config = new File("plugins/TeleBook/config.yml");
	final String A = "[Alice] §a[TeleBook] ";

	// Loads the plugin as the start does, on this config.yml or none
	void start(String yml) throws Exception {
		config.delete();
		if (yml != null) Files.writeString(config.toPath(), yml);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// A new Server replaces the one Bukkit hands out, so players, tasks and books from earlier
		// tests are dropped.
		new Server().load(new File("target/classes"));
		run("join Alice", "join Bob");
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) Bukkit.getServer().exec(line);
		return out.toString("UTF-8");
	}

	@Test
	public void writesDefaultDelayAndUsesConfiguredOne() throws Exception {
		start(null);
		assertEquals("telebook:\n  secondsbeforetp: 5\n", Files.readString(config.toPath()));
		start("telebook:\n  secondsbeforetp: 0\n");
		run("Alice /telebook create 1 2 3");
		// With a delay of 0, the click on a bound book teleports at once and prints no countdown
		// line.
		assertEquals(A + "You have been teleported to 1 ,2 ,3\n", run("Alice click"));
	}

	@Test
	public void givesBlankBooksAndHelp() throws Exception {
		start(null);
		String book = "slot 0: BOOK §c§lTeleBook [§dRight-Click to set the teleport location.] {}";
		assertEquals(A + "Telebook spawned in your inventory.\n", run("Alice /telebook"));
		assertEquals(A + "A Telebook was sent to §6Bob\n[Bob] §a[TeleBook] User §6Alice§a spawned a Telebook for you!\n", run("Alice /telebook Bob"));
		assertTrue(run("Alice look").contains(book) && run("Bob look").contains(book));
		assertTrue(run("Alice /telebook help").contains("/telebook help - Help menu"));
	}

	@Test
	public void givesBoundBooks() throws Exception {
		start(null);
		// A bound book carries its coordinates in both its name and its lore and has a level 1
		// DURABILITY enchantment, while a blank one has neither.
		String book = "slot 0: BOOK §l§aTeleBook: 1, 2, 3 [§dRight-Click to teleport to X:1, Y:2, Z:3] {DURABILITY=1}";
		assertEquals(A + "Telebook spawned for §l1 2 3\n", run("Alice /telebook create 1 2 3"));
		run("Alice /telebook create Bob 1 2 3");
		assertTrue(run("Alice look").contains(book) && run("Bob look").contains(book));
	}

	@Test
	public void refusesWrongSendersNamesAndWords() throws Exception {
		start(null);
		// A line that starts with / comes from the console, which prints without a [name] prefix.
		assertEquals("§cOnly a player can use this command!\n", run("/telebook"));
		assertEquals("[Alice] §cPlayer doesn't exist or is not online.\n".repeat(2), run("Alice /telebook Carl", "Alice /telebook create Carl 1 2 3"));
		assertEquals("[Alice] §cInvalid coordonates\n".repeat(2), run("Alice /telebook create 1 x 3", "Alice /telebook create Bob 1 2 y"));
		assertEquals((A + "Unknown command!\n").repeat(2), run("Alice /telebook make 1 2 3", "Alice /telebook make Bob 1 2 3"));
		// Two arguments fit neither accepted form, and none of the refused lines leaves a book in
		// either inventory.
		assertEquals("[Alice] §cInvalid arguments!\n", run("Alice /telebook a b"));
		assertFalse(run("Alice look", "Bob look").contains("BOOK"));
	}

	@Test
	public void bindsBlankBookWhereThePlayerStands() throws Exception {
		start(null);
		run("Alice /telebook", "Alice move 7.5 8 -9.5");
		assertEquals(A + "Location Set!\n", run("Alice click"));
		// The book stores floored block coordinates: 7.5 gives 7 and -9.5 gives -10.
		assertTrue(run("Alice look").contains("BOOK §l§aTeleBook: 7, 8, -10 [§dRight-Click to teleport to X:7, Y:8, Z:-10] {DURABILITY=1}"));
	}

	@Test
	public void teleportsAfterTheDefaultDelayUnlessMoved() throws Exception {
		start(null);
		run("Alice /telebook create 1 2 3", "Alice click", "Alice hold 1", "wait 4");
		// Switching to slot 1 after the click doesn't stop the countdown, and the last of the 5
		// seconds prints the 1 second line and then teleports.
		assertEquals(A + "Stand still! Teleporting in 1 seconds...\n" + A + "You have been teleported to 1 ,2 ,3\n", run("wait 1"));
		assertTrue(run("Alice look").contains("at 1.0 2.0 3.0"));
		run("Alice hold 0", "Alice click", "wait 1", "Alice move 0 0 0");
		// Alice moves back to 0 0 0 one second into the second countdown, so she sees the 4 second
		// line, then the cancel, and stays where she is.
		assertEquals(A + "Stand still! Teleporting in 4 seconds...\n" + A + "Teleportation cancelled!\n", run("wait 9"));
		assertTrue(run("Alice look").contains("at 0.0 0.0 0.0"));
	}
}
