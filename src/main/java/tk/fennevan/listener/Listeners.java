/*
 * Enforces per-player restrictions kept in the shared Main.vanish, Main.frozen and Main.muted
 * collections and in the mute and ban records read through PlayerDataMutedBanned. It does this by
 * cancelling block, interact, pickup, move, damage and chat events or by refusing logins. Vanish
 * state is undone on quit and applied to players who join. A right-click with a chest named
 * "§6Utils" opens the menu from Inventories, whose clicks this class also handles.
 */
package tk.fennevan.listener;

import java.text.SimpleDateFormat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

import tk.fennevan.Main;
import tk.fennevan.commands.Vanish_Command;
import tk.fennevan.playerdata.PlayerDataMutedBanned;
import tk.fennevan.utils.GiveVanishItems;

/**
 * Vanish and frozen lists are checked by player name, but the muted list is checked with the
 * Player object. Handlers that let an event go ahead ignore one that is already cancelled, so they
 * never undo a cancel of another handler or plug-in.
 */
public class Listeners implements Listener {

	/**
	 * On every join this name is compared case-sensitively to decide who gets the version message.
	 */
	String dev = "SampleDev";

	@EventHandler(ignoreCancelled = true)
	public void onEventBreak(BlockBreakEvent e) {

		Player p = e.getPlayer();

		if (Main.vanish.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}

	}

	@EventHandler
	public void onTempMute(AsyncPlayerChatEvent e) {
		// A permanent mute cancels the chat first, but the tempmute check below still runs, so a
		// muted player with an active tempmute gets both notices.
		Player p = e.getPlayer();
		PlayerDataMutedBanned data = new PlayerDataMutedBanned(e.getPlayer().getUniqueId());
		if (data.isMuted()) {
			e.setCancelled(true);
			p.sendMessage("§7You're still muted");
		}

		if (data.isTempmuted()) {
			// A tempmute whose expiry is at or before now is lifted here, and this step does not
			// cancel the message, so the chat goes through unless another mute applies.
			if (data.getTempmuteMilliseconds() <= System.currentTimeMillis()) {
				data.setUnTempmuted();
			} else {
				e.setCancelled(true);
				// The notice joins the config strings prefix, stillmuted, reasonmuted and
				// mutedtillplayer with the reason and with the expiry formatted as day.month.year
				// hour:minute:second, then turns '&' codes into colours.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',
						Main.getInstance().getConfig().getString("prefix")
								+ Main.getInstance().getConfig().getString("stillmuted")
								+ Main.getInstance().getConfig().getString("reasonmuted")
								+ data.getTempmutedReason()
								+ Main.getInstance().getConfig().getString("mutedtillplayer") + new SimpleDateFormat(
										"dd.MM.yyyy HH:mm:ss").format(data.getTempmuteMilliseconds())));

				e.setCancelled(true);
			}
		}
	}

	@EventHandler(ignoreCancelled = true)
	public void onBlockInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		if (Main.vanish.contains(p.getName())) {
			event.setCancelled(true);
		} else {
			event.setCancelled(false);
		}
	}

	@EventHandler
	public void onTempban(PlayerLoginEvent e) {
		Player p = e.getPlayer();

		PlayerDataMutedBanned pDM = new PlayerDataMutedBanned(p.getUniqueId());
		// The login passes untouched when no record exists or no tempban is set.
		if (!pDM.exist())
			return;
		if (!pDM.isTempbanned())
			return;
		// A ban whose expiry is at or before the current time is cleared during this login, and
		// the login is then allowed.
		if (pDM.getTempbanMilliseconds() <= System.currentTimeMillis()) {
			pDM.setUnTempbanned();
			return;
		}

		// KICK_OTHER refuses the login and shows a screen naming who banned the player, the
		// reason, the ban ID and the expiry, along with the banunjustified config text translated
		// from '&' codes.
		e.disallow(PlayerLoginEvent.Result.KICK_OTHER,
				"§6§lServCore\n" + ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("banunjustified"))
						+ "\n§7You've been temporarily banned from: §c" + pDM.getTempbannedFrom() + "\n§7Reason: §c"
						+ pDM.getTempbannedReason() + "§6" + "| §7BanID: §c" + pDM.getTempbanID() + "§7 \n"
						+ "Ban expires on: §6" + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
								.format(pDM.getTempbanMilliseconds()));
	}

	@EventHandler
	public void onLeaveEvent(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		// Leaving removes the player from the vanish list and makes them visible again to everyone
		// online, so their next join starts outside the vanish list.
		if (Main.vanish.contains(p.getName())) {
			Main.vanish.remove(p.getName());
			for (Player all : Bukkit.getOnlinePlayers()) {
				all.showPlayer(p);
			}
			// A vanished player's inventory is cleared, then the contents saved under the
			// player's name in Vanish_Command.Inventory are put back.
			p.getInventory().clear();
			ItemStack[] content = Vanish_Command.Inventory.get(p.getName());
			p.getInventory().setContents(content);
		}

	}

	@EventHandler(ignoreCancelled = true)
	public void onDamage(EntityDamageByEntityEvent e) {
		// getEntity is the entity taking the damage, so a frozen player is shielded from damage
		// dealt by entities; the check uses the entity's name, like the other lists.
		Entity p = e.getEntity();
		if (Main.frozen.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}

	@EventHandler(ignoreCancelled = true)
	public void onPlace(BlockPlaceEvent e) {

		Player p = e.getPlayer();

		if (Main.vanish.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}

	@EventHandler(ignoreCancelled = true)
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Cancelling the move keeps a frozen player in place.
		if (Main.frozen.contains(p.getName())) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}

	@EventHandler(ignoreCancelled = true)
	public void on(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (Main.muted.contains(p)) {
			e.setCancelled(true);
		} else {
			e.setCancelled(false);
		}
	}

	@EventHandler
	public void on(PlayerJoinEvent e) {
		// This checks every online player, not only the one who joined, so the dev name gets the
		// message again on each join while it is online.
		for (Player all : Bukkit.getOnlinePlayers()) {
			if (all.getName().equals(this.dev)) {
				all.sendMessage("§6FenneVan §7» §bDer Server benutzt FenneVan v§61.3.8 §b=)!");
			}
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Main.versionChecker runs once for each operator online; for example, three online
		// operators give three calls per join.
		for (Player all : Bukkit.getOnlinePlayers()) {
			if (all.isOp() && all.isOnline()) {
				Main.versionChecker();
			}
			// Vanished players stay hidden from a player who joins later.
			if (Main.vanish.contains(all.getName())) {
				e.getPlayer().hidePlayer(all);
			}
		}
	}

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

	@EventHandler
	public void onGMGUI(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The menu opens only on a right click while holding a chest named "§6Utils", compared
		// ignoring case; a chest without a name is no match.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (p.getItemInHand().getType() == Material.CHEST) {
				if ("§6Utils".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
					Inventories.openUtilGui(p);
				}
			}
		}
	}
	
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
				// Its command runs as the player before the vanish items are given, then the menu
				// closes and a level-up sound plays at the player's location.
				Bukkit.dispatchCommand(player, "cl");
				
				GiveVanishItems.givePlayerItems(player);
				player.closeInventory();
				player.getLocation().getWorld().playSound(player.getLocation(), Sound.LEVEL_UP, 1, 10);
			}
		
		}
	}

}
