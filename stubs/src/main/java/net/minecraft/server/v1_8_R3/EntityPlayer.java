/* Stand-in for the Minecraft 1.8 server's player entity: the ping that the client last answered. */
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public int ping;
}
