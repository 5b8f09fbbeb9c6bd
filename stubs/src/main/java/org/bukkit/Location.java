/* Stand-in for the Bukkit 1.8 server's Location: a point in the one world. */
package org.bukkit;

public class Location {

    final World world;
    final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Location add(double x, double y, double z) {
        return new Location(world, this.x + x, this.y + y, this.z + z);
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
