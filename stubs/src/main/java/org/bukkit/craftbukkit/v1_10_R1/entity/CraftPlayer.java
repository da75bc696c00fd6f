// Stand-in for CraftBukkit 1.10's player: every player of a 1.10.x stand-in server is one.
package org.bukkit.craftbukkit.v1_10_R1.entity;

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
