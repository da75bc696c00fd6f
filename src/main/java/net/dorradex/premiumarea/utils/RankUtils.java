/*
 * Checks player permissions; holders of the admin permission also pass the premium check, so
 * either permission grants premium access.
 */
package net.dorradex.premiumarea.utils;

import net.dorradex.premiumarea.DataHolder;

import org.bukkit.entity.Player;

public class RankUtils {

	public static boolean isPermittedPremium(Player p) {
		if (!isPermittedAdmin(p) && !p.hasPermission(DataHolder.premiumPerms))
			return false;
		else return true;
	}

	public static boolean isPermittedAdmin(Player p) {
		if (p.hasPermission(DataHolder.adminPerms))
			return true;
		else return false;
	}
}
