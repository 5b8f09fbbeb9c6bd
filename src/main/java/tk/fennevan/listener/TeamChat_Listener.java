package tk.fennevan.listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import tk.fennevan.Main;

public class TeamChat_Listener implements Listener {

	@EventHandler 
	public void on(AsyncPlayerChatEvent event) {
		Player p = event.getPlayer();
		// Both the sender and each receiver need fennevan.* and fennevan.tc.
		if (p.hasPermission("fennevan.*")  && p.hasPermission("fennevan.tc")) {
			if (event.getMessage().startsWith("@t")) {
				for(Player staff : Bukkit.getOnlinePlayers()) {
					if(staff.hasPermission("fennevan.tc") && staff.hasPermission("fennevan.*")) {
						// Only the leading "@t" marker is removed, so "@thi @team" becomes "hi @team".
						staff.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + "&6" + p.getDisplayName() + " &7| &b" + event.getMessage().substring(2) ));
					}
			// Cancelling the event keeps team messages out of public chat.
			event.setCancelled(true);
				}
			}
		}
	}
}
