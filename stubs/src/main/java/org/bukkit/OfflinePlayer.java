/* Stand-in for the Bukkit 1.8 server's OfflinePlayer. */
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();
}
