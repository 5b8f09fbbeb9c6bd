/* Stand-in for the Bukkit 1.8 server's one world: time and weather; every change is printed. */
package org.bukkit;

public class World {

    private boolean storm, thundering;

    public void setTime(long time) {
        // The time is only printed, not kept, unlike a Bukkit world, which stores it.
        Bukkit.server.print("world: time " + time);
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
        Bukkit.server.print("world: storm " + storm);
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
        Bukkit.server.print("world: thunder " + thundering);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.server.print("world: sound " + sound + " at " + location);
    }
}
