// Stand-in for the Minecraft server: the console, or any player, that keeps and prints what it is sent.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {
	public final String name;
	/** Everything this sender was sent, one entry a line printed. */
	public final List<String> lines = new ArrayList<>();

	public StandInSender(String name) {
		this.name = name;
	}

	@Override
	public void sendMessage(String message) {
		receive(message);
	}

	void receive(String line) {
		lines.add(line);
		System.out.println("[" + name + "] " + line);
	}
}
