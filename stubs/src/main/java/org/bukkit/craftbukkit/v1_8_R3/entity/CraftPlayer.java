/*
 * Stand-in for the Bukkit 1.8 server's player (CraftBukkit's CraftPlayer): the state of one
 * player, kept by the server after a quit so that the next join gets it back. Every change a
 * person would see is printed.
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer implements Player {

    private final String name;
    private final UUID uuid;
    private final EntityPlayer handle = new EntityPlayer();
    private final Inventory inventory = new Inventory("container.inventory", 36);
    private final Inventory enderChest = new Inventory("container.enderchest", 27);
    public final Set<String> permissions = new HashSet<>();
    public boolean op;
    public int heldSlot;
    public double health = 20;
    private boolean flight;
    public Location location = new Location(Bukkit.getServer().world, 0, 64, 0);
    public Inventory openInventory;

    /** The UUID an offline-mode server gives the name. */
    public CraftPlayer(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    private void print(String line) {
        Bukkit.getServer().print(line);
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public boolean isOp() {
        return op;
    }

    public boolean isOnline() {
        return Bukkit.getOnlinePlayers().contains(this);
    }

    /** An op has every node; others the nodes granted to them. */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public void sendMessage(String message) {
        print("[" + name + "] " + message);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item != null ? item : new ItemStack(Material.AIR);
    }

    /**
     * Any value is kept here; CraftBukkit throws IllegalArgumentException for health below zero or
     * above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
        print(name + ": health " + health);
    }

    /**
     * The level is only printed and not kept, unlike Bukkit; setGameMode below does the same with
     * the mode.
     */
    public void setFoodLevel(int food) {
        print(name + ": food " + food);
    }

    public void setGameMode(GameMode mode) {
        print(name + ": game mode " + mode);
    }

    public boolean getAllowFlight() {
        return flight;
    }

    public void setAllowFlight(boolean flight) {
        this.flight = flight;
        print(name + ": allow flight " + flight);
    }

    /** As Bukkit, a player cannot hide from themselves. */
    public void hidePlayer(Player player) {
        if (player != this)
            print(name + ": can no longer see " + player.getName());
    }

    public void showPlayer(Player player) {
        if (player != this)
            print(name + ": can see " + player.getName());
    }

    /** The kick ends in a quit. */
    public void kickPlayer(String message) {
        // No PlayerKickEvent is fired before the quit, unlike CraftBukkit.
        print(name + " was kicked: " + message);
        Bukkit.getServer().quit(this);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Always succeeds without a PlayerTeleportEvent, where CraftBukkit fires one that can cancel
     * the teleport.
     */
    public boolean teleport(Location location) {
        this.location = location;
        print(name + ": teleported to " + location);
        return true;
    }

    /**
     * Fires no InventoryOpenEvent, unlike CraftBukkit.
     */
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print(name + ": opens " + inventory.getName() + ": " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
        print(name + ": closes the inventory");
    }

    /** As CraftBukkit prints a player. */
    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
