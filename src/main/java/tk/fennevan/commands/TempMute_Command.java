/*
 * Handles a temporary mute command sent by a player: it checks permission, turns a duration such
 * as 30m into milliseconds, joins any remaining arguments into a reason and stores the mute on the
 * target's saved record. Every reply is a config prefix followed by a config message, with &
 * colour codes translated. The target is looked up by name through PlayerDataMutedUtils, and its
 * record must already exist before the mute is written.
 */
package tk.fennevan.commands;

import java.text.SimpleDateFormat;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;
import tk.fennevan.playerdata.PlayerDataMutedBanned;
import tk.fennevan.playerdata.PlayerDataMutedUtils;

public class TempMute_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders, such as the console, get no reply and nothing changes.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        // Either the specific node or the wildcard node is enough to run the command.
        if (!p.hasPermission("fennevan.tempmute") && !p.hasPermission("fennevan.*")) {
            return true;
        }
        // Both a target name and a duration are needed, so fewer than two arguments gets the usage
        // text.
        if (args.length == 0 | args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tempmuteusage")));
            return true;
        }
        long milliseconds;
        // last character is the unit: s, m, h, d or w
        String unit = args[1].substring(args[1].length() - 1, args[1].length());
        // The amount is everything before the unit letter, so "30m" gives 30. A prefix that is not
        // an integer gets the format reply.
        long amount;
        try {
            // A duration of just a unit letter, such as "m", leaves an empty prefix, which fails
            // to parse and gets the format reply.
            amount = Integer.valueOf(args[1].substring(0, args[1].length() -1));
        } catch (NumberFormatException e) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tempbanmuteformat")));
            return true;
        }
        // Here "m" means minutes, not months. For example, "2h" gives 2 * 1000 * 60 * 60 =
        // 7,200,000 ms.
        switch (unit){
            case "s":
                milliseconds = amount * 1000;
                break;
            case "h":
                milliseconds = amount * 1000 * 60 * 60;
                break;
            case "d":
                milliseconds = amount * 1000 * 60 * 60 * 24;
                break;
            case "m":
                milliseconds = amount * 1000 * 60;
                break;
            case "w":
                milliseconds = amount * 1000 * 60 * 60 * 24 * 7;
                break;
            default:
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tempbanmuteformat")));
                return true;
        }
        if (args.length >= 2) {
            String reason = "";
            // The reason is every word after the duration, so "Steve 1d spam links" gives "spam
            // links".
            for (int i = 2; i < args.length; i++)
                reason += args[i] + " ";
            reason = reason.trim();
            PlayerDataMutedBanned data = new PlayerDataMutedBanned(PlayerDataMutedUtils.getUUIDFromName(args[0]));
            if (!data.exist())
            {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("nodataforplayer").replace("%player%", args[0])));
                return true;
            }
            // An empty reason falls back to a fixed red default text.
            data.setTempmuted(p.getName(), reason.isEmpty() ? "§ctemporarily muted!" : reason, milliseconds);
            // The confirmation shows the time stored on the record, read back after the mute is
            // set and formatted as day.month.year hours:minutes:seconds.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tempmutedtill").replaceAll("%player%", args[0]) + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(data.getTempmuteMilliseconds())));
        }
        return true;
    }
}
