// Stand-in for the Minecraft server: what the chat packets of both versions carry.
package standin;

public class ChatPacket {
	final String text;
	final byte position;

	protected ChatPacket(String text, byte position) {
		this.text = text;
		this.position = position;
	}
}
