package tk.fennevan.playerdata;

import java.util.UUID;

import org.bukkit.Bukkit;

public class PlayerDataMutedUtils {

    /**
     * The UUID the server gives that name, whether or not the player is online.
     */
    public static UUID getUUIDFromName(String name) {
        return Bukkit.getOfflinePlayer(name).getUniqueId();
    }
}
