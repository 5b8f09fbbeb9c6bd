package tk.fennevan.listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import tk.fennevan.Main;

public class JoinListener implements Listener {
	String dev = "SampleDev";

	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Only the exact name in dev gets the version message, because equals is case-sensitive.
		// It is sent on join, as a player who is still logging in receives no message.
		if(p.getName().equals(this.dev)) {
			p.sendMessage("§6FenneVan §7» §bDer Server benutzt FenneVan v§61.3.8 §b=)!");
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// versionChecker runs once per online operator, so three ops mean three calls per join.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(all.isOp() && all.isOnline()) {
				Main.versionChecker();
       }
   }
}


}
