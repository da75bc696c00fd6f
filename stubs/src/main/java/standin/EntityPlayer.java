// Stand-in for the Minecraft server's player entity that CraftPlayer.getHandle() gives. Its
// playerConnection is the player, who is shown each chat packet sent to it.
package standin;

public class EntityPlayer {
	public final StandInPlayer playerConnection;

	public EntityPlayer(StandInPlayer player) {
		playerConnection = player;
	}
}
