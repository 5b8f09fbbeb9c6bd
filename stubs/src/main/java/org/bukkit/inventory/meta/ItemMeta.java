/* Stand-in for the Bukkit 1.8 server's ItemMeta: display name and lore. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {

    private String displayName;
    private List<String> lore;

    /** null when the item has no name of its own, as on Bukkit. */
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = new ArrayList<>(lore);
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return (displayName != null ? " \"" + displayName + "\"" : "") + (lore != null ? " " + lore : "");
    }
}
