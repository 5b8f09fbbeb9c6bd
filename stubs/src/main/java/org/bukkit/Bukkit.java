/* Stand-in for the Bukkit 1.8 server: the static calls reach the one stand-in Server. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    /** A copy, so a kick while a caller loops over it does no harm. */
    public static Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(server.online);
    }

    public static Player getPlayerExact(String name) {
        for (Player p : server.online)
            if (p.getName().equalsIgnoreCase(name))
                return p;
        return null;
    }

    public static Player getPlayer(UUID id) {
        for (Player p : server.online)
            if (p.getUniqueId().equals(id))
                return p;
        return null;
    }

    /** As Bukkit: the exact name first, else the online player whose name starts with it most closely. */
    public static Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null)
            return found;
        for (Player p : server.online)
            if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || p.getName().length() < found.getName().length()))
                found = p;
        return found;
    }

    /** The known player of that name, or a new offline one with its offline-mode UUID. */
    public static OfflinePlayer getOfflinePlayer(String name) {
        CraftPlayer known = server.players.get(name.toLowerCase());
        return known != null ? known : new CraftPlayer(name);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(title, size);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatch(sender, commandLine);
    }
}
