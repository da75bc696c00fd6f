package net.dorradex.premiumarea.utils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SoundUtils {

	/**
	 * Plays the sound to this player only, where he stands.
	 */
	public static void playsound(Player p, Sound sound) {
		p.playSound(p.getLocation(), sound, 1, 1);
	}
}
