package net.dorradex.premiumarea.utils.notification;

import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Notification_1_10 implements Notification {

    /**
     * Built on v1_10_R1 server classes and CraftPlayer, so it only loads on a matching CraftBukkit
     * build.
     */
    @Override
    public void notify(Player p, String message) {
        // escape backslashes and quotes so the message stays a valid JSON string
        String escaped = message.replace("\\", "\\\\").replace("\"", "\\\"");
        // For example, a"b becomes {"text":"a\"b"}.
        IChatBaseComponent barmsg = IChatBaseComponent.ChatSerializer.a(new StringBuilder("{\"text\":\"").append(escaped).append("\"}").toString());

        PacketPlayOutChat bar = new PacketPlayOutChat(barmsg, (byte) 2);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(bar);
    }
}
