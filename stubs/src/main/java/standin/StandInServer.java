// Stand-in for a Bukkit/Spigot Minecraft server: not part of the plug-in. It loads one plug-in as a
// server does, keeps one world and the online players, and takes console lines (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Acts as the server, its plug-in manager and its scheduler in one object. Server time passes only
 * through tick console lines, not twenty ticks a second as on a running server, and every task
 * runs on the thread that reads the console.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
	private final String version;
	private final File directory;
	private final World world = new World("world");
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private JavaPlugin plugin;
	public final StandInSender console = new StandInSender("console");

	/** version is the Minecraft version, such as 1.8.8 or 1.10.2; plugins/ lies in directory. */
	public StandInServer(String version, File directory) {
		this.version = version;
		this.directory = directory;
		Bukkit.setServer(this);
	}

	/** Reads plugin.yml from the loader, creates the main class, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> own = new HashMap<>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand();
			own.put(entry.getKey(), command);
			commands.put(entry.getKey(), command);
			for (String alias : (List<String>) entry.getValue().getOrDefault("aliases", Collections.emptyList()))
				commands.put(alias, command);
		}
		plugin.init(new File(directory, "plugins/" + description.get("name")), own);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public StandInPlayer player(String name) {
		return players.get(name);
	}

	/** Runs one console line; the README lists them. */
	public void console(String line) throws Exception {
		String[] a = line.trim().split("\\s+");
		StandInPlayer p = players.get(a.length > 1 ? a[1] : "");
		switch (a[0]) {
			case "join":
				p = version.startsWith("1.8") ? new org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer(a[1])
						: new org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer(a[1]);
				p.location = at(a, 2);
				p.permissions.addAll(Arrays.asList(a).subList(5, a.length));
				players.put(a[1], p);
				callEvent(new PlayerJoinEvent(p));
				break;
			case "move":
				int teleports = p.teleports;
				Location to = at(a, 2);
				callEvent(new PlayerMoveEvent(p, to));
				// Cancelling the event is not checked, unlike on a real server; only a teleport
				// during the event keeps the player from moving to the target.
				if (p.teleports == teleports)
					p.location = to;
				break;
			case "cmd":
				dispatch(p, a[2], Arrays.copyOfRange(a, 3, a.length));
				break;
			case "give":
				p.give(new ItemStack(Material.valueOf(a[2]), Integer.parseInt(a[3])));
				break;
			case "inv":
				System.out.println("[" + p.name + "] inventory: " + p.inventory());
				break;
			case "set":
				at(a, 1).getBlock().setType(Material.valueOf(a[4]));
				break;
			case "quit":
				callEvent(new PlayerQuitEvent(p));
				players.remove(a[1]);
				break;
			case "tick":
				tick(Long.parseLong(a[1]));
				break;
			default:
				dispatch(console, a[0], Arrays.copyOfRange(a, 1, a.length));
		}
	}

	private Location at(String[] a, int from) {
		return new Location(world, Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]));
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null)
			console.receive("Unknown command: " + label);
		else
			command.getExecutor().onCommand(sender, command, label, args);
	}

	/**
	 * Calls every handler whose parameter accepts the event, in reflection order. Unlike Bukkit,
	 * it ignores EventPriority and ignoreCancelled, and an exception from a handler propagates to
	 * the console line instead of being logged.
	 */
	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
			}
		}
	}

	/** Runs, tick by tick, the tasks that fall due, in the order they were scheduled. */
	private void tick(long count) {
		for (long end = tick + count; tick < end;) {
			tick++;
			for (int i = 0; i < tasks.size(); i++) {
				Task task = tasks.get(i);
				if (task.due == tick) {
					task.runnable.run();
					task.due += task.period;
				}
			}
		}
	}

	@Override
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	@Override
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** A period of 0 runs the task once. */
	@Override
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, period));
		return tasks.size();
	}

	private static class Task {
		final Runnable runnable;
		long due;
		final long period;

		Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public String getVersion() {
		return "git-Spigot (MC: " + version + ")";
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public List<World> getWorlds() {
		return Collections.singletonList(world);
	}

	@Override
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/** Arguments: the Minecraft version and the plug-in jar. Reads console lines until "stop" or the end of input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(args[0], new File("."));
		server.load(new URLClassLoader(new URL[] { new File(args[1]).toURI().toURL() }, StandInServer.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.console(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}
}
