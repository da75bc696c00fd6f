package net.dorradex.premiumarea.utils.notification;

import org.bukkit.entity.Player;

/**
 * NotificationUtils picks the implementation from the server version.
 */
public interface Notification {

    void notify(Player p, String message);
}
