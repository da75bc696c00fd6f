/*
 * Stores named locations in the positions config as PremLocation values and reads them back as
 * Bukkit locations. It also offers two tests over the box spanned by two corners: a strict inside
 * check, and a listing of every block position in the box. getPosition and setPosition share the
 * config held by Main.instance's config manager, and setPosition saves the file after each write.
 */
package net.dorradex.premiumarea.utils;

import java.util.ArrayList;

import net.dorradex.premiumarea.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

public class PositionUtils {

    public static Location getPosition(String name) {
    	Main plugin = Main.instance;
        FileConfiguration config = plugin.getConfigManager().getPositionsConfig();
        PremLocation loc = null;
        // An unknown name yields the origin of the server's first loaded world, so callers get a
        // Location rather than null.
        if (config.contains(name)) {
            loc = (PremLocation) config.get(name);
        } else
            loc = new PremLocation(new Location(Bukkit.getWorlds().get(0), 0.0, 0.0, 0.0));

        return loc.toLocation();
    }

    public static void setPosition(String name, Location loc) {
    	Main plugin = Main.instance;
        FileConfiguration config = plugin.getConfigManager().getPositionsConfig();
        config.set(name, new PremLocation(loc));
        plugin.getConfigManager().savePositionsConfig();
    }

    public static boolean inArea(Location loc, Location pos1, Location pos2) {
        // Each axis passes only when the coordinate lies strictly between the corners, in either
        // order, so points on a boundary plane count as outside; with corners x=0 and x=10, x=5
        // passes but x=0 and x=10 fail.
        if ((loc.getX() < pos1.getX() && loc.getX() > pos2.getX() ||
                loc.getX() > pos1.getX() && loc.getX() < pos2.getX()) &&
                (loc.getZ() < pos1.getZ() && loc.getZ() > pos2.getZ() ||
                        loc.getZ() > pos1.getZ() && loc.getZ() < pos2.getZ())

                && (loc.getY() < pos1.getY() && loc.getY() > pos2.getY() ||
                loc.getY() > pos1.getY() && loc.getY() < pos2.getY()))
            return true;
        else return false;
    }

    public static ArrayList<Location> getAllLocsIn(Location pos1, Location pos2) {
        int lowX = pos1.getBlockX() < pos2.getBlockX() ? pos1.getBlockX() : pos2.getBlockX();
        int lowY = pos1.getBlockY() < pos2.getBlockY() ? pos1.getBlockY() : pos2.getBlockY();
        int lowZ = pos1.getBlockZ() < pos2.getBlockZ() ? pos1.getBlockZ() : pos2.getBlockZ();

        ArrayList<Location> locs = new ArrayList<Location>();
        // Each axis loops over span+1 values from the low corner, so both corners are included;
        // corners (0,0,0) and (2,1,0) give 3*2*1 = 6 locations, all in pos1's world.
        for (int x = 0; x < Math.abs(pos1.getBlockX() - pos2.getBlockX()) + 1; x++)
            for (int y = 0; y < Math.abs(pos1.getBlockY() - pos2.getBlockY()) + 1; y++)
                for (int z = 0; z < Math.abs(pos1.getBlockZ() - pos2.getBlockZ()) + 1; z++) {
                    locs.add(new Location(pos1.getWorld(), lowX + x, lowY + y, lowZ + z));
                }

        return locs;
    }
}
