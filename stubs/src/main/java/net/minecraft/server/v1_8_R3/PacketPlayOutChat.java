// Stand-in for the Minecraft 1.8 server's chat packet: position 0 is the chat box, 2 the action bar.
package net.minecraft.server.v1_8_R3;

import standin.ChatPacket;

public class PacketPlayOutChat extends ChatPacket {
	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		super(component.getText(), position);
	}
}
