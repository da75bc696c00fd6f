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
        IChatBaseComponent barmsg = IChatBaseComponent.ChatSerializer.a(Notification.toJson(message));

        PacketPlayOutChat bar = new PacketPlayOutChat(barmsg, (byte) 2);
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(bar);
    }
}
