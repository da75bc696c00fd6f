// Stand-in for the Bukkit API: a command as the server hands it to its executor.
package org.bukkit.command;

public abstract class Command {
}
