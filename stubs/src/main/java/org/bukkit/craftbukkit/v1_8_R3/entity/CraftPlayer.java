// Stand-in for CraftBukkit 1.8's player: every player of a 1.8.x stand-in server is one.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import standin.EntityPlayer;
import standin.StandInPlayer;

public class CraftPlayer extends StandInPlayer {
	public CraftPlayer(String name) {
		super(name);
	}

	public EntityPlayer getHandle() {
		return new EntityPlayer(this);
	}
}
