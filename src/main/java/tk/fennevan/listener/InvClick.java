/*
 * Handles clicks in any inventory titled "§6Utils" (the title is compared ignoring case), which is
 * the menu Inventories.openUtilGui builds. Every click there is cancelled, and a click on a named
 * item runs the matching action as the clicking player.
 */
package tk.fennevan.listener;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import tk.fennevan.utils.GiveVanishItems;

public class InvClick implements Listener{

	@EventHandler
	public void on(InventoryClickEvent event) {
		final Player player = (Player) event.getWhoClicked();
		
		if (event.getInventory().getName().equalsIgnoreCase("§6Utils")) {
			// No item is taken out of the menu; an empty slot or an unnamed item is no button.
			event.setCancelled(true);
			if (event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null || event.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7Fly")) {
				Bukkit.dispatchCommand(player, "fly");
				player.closeInventory();
				player.getLocation().getWorld().playSound(player.getLocation(), Sound.LEVEL_UP, 1, 10);
			} else if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7clear")) {
				// The menu item is named "§7Clear" and reaches this branch because the name is
				// compared ignoring case.
				Bukkit.dispatchCommand(player, "cl");
				
				// The vanish items are given only after the "cl" command has run as the player.
				GiveVanishItems.givePlayerItems(player);
				player.closeInventory();
				player.getLocation().getWorld().playSound(player.getLocation(), Sound.LEVEL_UP, 1, 10);
			}
		
		}
	}

	
}
