// Bukkit API stand-in. Run by the stand-in server's ticks, 20 a second.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	long next, period;
	boolean cancelled;

	public void runTaskTimer(Plugin plugin, long delay, long period) {
		next = Bukkit.getServer().tick + delay;
		this.period = period;
		Bukkit.getServer().tasks.add(this);
	}

	public void cancel() {
		cancelled = true;
	}

	/** Runs the task if it falls due at this tick; false once it is cancelled. */
	public boolean due(long tick) {
		if (!cancelled && tick == next) {
			next += period;
			run();
		}
		return !cancelled;
	}
}
