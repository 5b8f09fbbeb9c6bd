/* Stand-in for the Bukkit 1.8 server's Entity. */
package org.bukkit.entity;

public interface Entity {

    String getName();
}
