// Stand-in for the Bukkit API: the sounds that the plug-in plays, under their 1.8 and their 1.9+ names.
package org.bukkit;

public enum Sound {
	LEVEL_UP, BURP, ENDERMAN_HIT, ENTITY_PLAYER_LEVELUP, ENTITY_PLAYER_BURP, ENTITY_ENDERMEN_HURT
}
