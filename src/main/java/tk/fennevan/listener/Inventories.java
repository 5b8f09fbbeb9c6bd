/*
 * Builds and opens a one-row, nine-slot menu titled "§6Utils" with a Fly and a Clear button; the
 * InventoryClickEvent listeners that match this title handle its clicks.
 */
package tk.fennevan.listener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import tk.fennevan.utils.InventoryUtils;

public class Inventories {
	
	public static void openUtilGui(Player player) {
		Inventory GMGUI = Bukkit.createInventory(null, 9, "§6Utils");
		
		ItemStack placeholder = InventoryUtils.getItem(Material.STAINED_GLASS_PANE, "", "", 0, 1);
		ItemStack fly = InventoryUtils.getItem(Material.FEATHER, "§7Fly", "§7activate fly.", 0, 1);
		ItemStack clear = InventoryUtils.getItem(Material.REDSTONE_BLOCK, "§7Clear", "§7Clears your inv.", 0, 1);
		
		
		GMGUI.setItem(0, placeholder);
		GMGUI.setItem(1, placeholder);
	    GMGUI.setItem(3, placeholder);
		GMGUI.setItem(4, placeholder);
		GMGUI.setItem(6, placeholder);
		GMGUI.setItem(7, placeholder);
		GMGUI.setItem(5, placeholder);
		GMGUI.setItem(8, placeholder);
		GMGUI.setItem(2, fly);
		// Slot 6 got a placeholder above and is overwritten here, so the row ends with Fly in slot
		// 2, Clear in slot 6 and panes in the other seven slots.
		GMGUI.setItem(6, clear);
		
		
		player.openInventory(GMGUI);
	}

}
