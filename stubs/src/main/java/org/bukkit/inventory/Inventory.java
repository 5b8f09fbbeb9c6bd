/* Stand-in for the Bukkit 1.8 server's Inventory: a named row of slots. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {

    private final String name;
    private final ItemStack[] items;

    public Inventory(String name, int size) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** Puts the item in the first empty slot. */
    public void addItem(ItemStack item) {
        for (int i = 0; i < items.length; i++)
            if (items[i] == null) {
                items[i] = item;
                return;
            }
    }

    public void clear() {
        for (int i = 0; i < items.length; i++)
            items[i] = null;
    }

    public ItemStack[] getContents() {
        return items.clone();
    }

    /** As Bukkit, slots past the given contents are emptied. */
    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < items.length; i++)
            items[i] = i < contents.length ? contents[i] : null;
    }

    /** The slots that hold an item, as "slot=item". */
    @Override
    public String toString() {
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < items.length; i++)
            if (items[i] != null)
                slots.add(i + "=" + items[i]);
        return slots.isEmpty() ? "empty" : String.join(", ", slots);
    }
}
