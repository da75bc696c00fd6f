// Stand-in for the Bukkit API: what standin.StandInServer answers for Bukkit's static calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	String getVersion();

	Collection<? extends Player> getOnlinePlayers();

	List<World> getWorlds();

	World getWorld(String name);
}
