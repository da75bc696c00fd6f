/*
 * Sends an action-bar message to a player, picking the 1.8 packet sender when the server version
 * string contains "1.8" and the other sender otherwise.
 */
package net.dorradex.premiumarea.utils;

import net.dorradex.premiumarea.utils.notification.Notification_1_10;
import net.dorradex.premiumarea.utils.notification.Notification_1_8;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public interface NotificationUtils {

    static void sendActionBarMessage(Player p, String message) {
        if (Bukkit.getVersion().contains("1.8")) new Notification_1_8().notify(p, message);
        else new Notification_1_10().notify(p, message);
    }
}
