// Stand-in for the Bukkit API: delays and periods are counted in server ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public interface BukkitScheduler {
	void runTaskLater(JavaPlugin plugin, Runnable task, long delay);

	int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period);
}
