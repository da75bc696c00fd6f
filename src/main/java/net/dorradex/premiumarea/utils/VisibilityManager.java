/*
 * For every ordered pair of online players, recomputes whether the first can see the second, using
 * Area's premium membership and the box between DataHolder's two corners.
 */
package net.dorradex.premiumarea.utils;

import net.dorradex.premiumarea.DataHolder;
import net.dorradex.premiumarea.area.Area;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VisibilityManager {

    public static void Update() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                // A premium viewer loses sight of a non-premium player standing inside the box;
                // every other pair is shown again, since allowedToSee returns true.
                if (
                        Area.isInPremiumArea(player.getUniqueId())
                                &&
                                !Area.isInPremiumArea(p.getUniqueId())
                                &&
                                PositionUtils.inArea(p.getLocation(), DataHolder.loc1, DataHolder.loc2))
                    player.hidePlayer(p);
                else if (allowedToSee(player, p)) player.showPlayer(p);
            }
        }
    }

    public static boolean allowedToSee(Player p1, Player p2) {
        return true;
    }
}
