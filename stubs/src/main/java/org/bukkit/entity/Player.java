/* Stand-in for the Bukkit 1.8 server's Player: the members the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface Player extends Entity, CommandSender, OfflinePlayer {

    String getDisplayName();

    boolean isOp();

    boolean isOnline();

    Inventory getInventory();

    Inventory getEnderChest();

    ItemStack getItemInHand();

    void setHealth(double health);

    void setFoodLevel(int food);

    void setGameMode(GameMode mode);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    void kickPlayer(String message);

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    /**
     * Returns nothing here, where Bukkit's returns the opened InventoryView.
     */
    void openInventory(Inventory inventory);

    void closeInventory();
}
