/*
 * Sends an action-bar message on 1.8 servers by building a chat packet from the escaped JSON text
 * and writing it straight to the player's connection.
 */
package net.dorradex.premiumarea.utils.notification;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Notification_1_8 implements Notification {

    @Override
    public void notify(Player p, String message) {
        IChatBaseComponent barmsg = IChatBaseComponent.ChatSerializer.a(Notification.toJson(message));

        // Position byte 2 puts the text on the action bar rather than in the chat box.
        PacketPlayOutChat bar = new PacketPlayOutChat(barmsg, (byte) 2);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(bar);
    }
}
