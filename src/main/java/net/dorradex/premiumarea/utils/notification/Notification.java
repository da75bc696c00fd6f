package net.dorradex.premiumarea.utils.notification;

import org.bukkit.entity.Player;

/**
 * NotificationUtils picks the implementation from the server version.
 */
public interface Notification {

    void notify(Player p, String message);

    static String toJson(String message) {
        // escape backslashes and quotes so the message stays a valid JSON string
        String escaped = message.replace("\\", "\\\\").replace("\"", "\\\"");
        // For example, a"b becomes {"text":"a\"b"}.
        return "{\"text\":\"" + escaped + "\"}";
    }
}
