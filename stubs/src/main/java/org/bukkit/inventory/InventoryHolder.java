/* Stand-in for the Bukkit 1.8 server's InventoryHolder. */
package org.bukkit.inventory;

public interface InventoryHolder {
}
