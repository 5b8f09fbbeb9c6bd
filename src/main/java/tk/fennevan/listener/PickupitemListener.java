/*
 * Stops players named in Main.vanish from picking up items by cancelling the pickup. For anyone
 * else the event stays allowed, and events already cancelled elsewhere are skipped.
 */
package tk.fennevan.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

import tk.fennevan.Main;

public class PickupitemListener implements Listener {

	@EventHandler(ignoreCancelled = true)
	public void on(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		if (Main.vanish.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			if (Main.vanish.contains(p.getName())) {
			}
			e.setCancelled(false);
		}
	}
}
