/*
 * Lifts a tempban for a sender with fennevan.tempban. The typed name is turned into a UUID and
 * that player's ban record is loaded. Only when player data exists and the record says tempbanned
 * is the flag cleared and saved. Otherwise the sender hears there is no data or no ban.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;
import tk.fennevan.playerdata.PlayerDataMutedBanned;
import tk.fennevan.playerdata.PlayerDataMutedUtils;

public class Unban_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.tempban")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        if( args.length == 0) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("wrongArgs")));
            return true;
        }
        // The name need not be online, because the UUID comes from the offline-player lookup, so
        // players who have left can be unbanned.
        PlayerDataMutedBanned data = new PlayerDataMutedBanned(PlayerDataMutedUtils.getUUIDFromName(args[0]));
        // exist() checks the player-data file, not the ban record, so a name that never joined
        // gets nodataforplayer, like Zed in the test.
        if( !data.exist()) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("nodataforplayer").replace("%player%", args[0])));
            return true;
        }
        if( !data.isTempbanned()) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("notbanned").replaceAll("%player%", args[0])));
            return true;
        }
        // Only the flag changes; the reason, issuer, end time and ban ID stay in the file.
        data.setUnTempbanned();
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unbanned").replaceAll("%player%", args[0])));
        return true;
    }
}
