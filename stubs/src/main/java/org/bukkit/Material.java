/* Stand-in for the Bukkit 1.8 server's materials: those the plug-in names, and a few to give. */
package org.bukkit;

public enum Material {
    AIR, CHEST, DIAMOND, DIRT, FEATHER, REDSTONE_BLOCK, STAINED_GLASS_PANE
}
