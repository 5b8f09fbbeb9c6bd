/*
 * Temporarily bans a player by name, taking the arguments <player> <amount><unit> [reason...]. The
 * second argument is split into a number and a one-letter unit, turned into milliseconds, and
 * stored with the sender's name and the reason in the target's player data. Only players holding
 * fennevan.tempban can use it. If the target is online they are kicked with the ban details, and
 * every online holder of the permission is told.
 */
package tk.fennevan.commands;

import java.text.SimpleDateFormat;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;
import tk.fennevan.playerdata.PlayerDataMutedBanned;
import tk.fennevan.playerdata.PlayerDataMutedUtils;

public class Tempban_Command implements CommandExecutor {

    final String alphabet = "0123456789ABCDEFGHIKLMNOPQRSTUVWXYZ";
    final int alphabetLength = alphabet.length();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player))
            return true;

        Player p = (Player)sender;

        if(!p.hasPermission("fennevan.tempban"))
            return true;

        if (args.length == 0 | args.length == 1) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tempban_usage")));
            return true;
        }

        // The last character of the second argument is the unit; for "30m" it is "m".
        String format = args[1].substring(args[1].length()-1, args[1].length());
        int time;
        long until;
        // The amount must parse as an int, else the usage is sent.
        try {
            // What comes before the unit is the amount: "30m" gives 30, while "m" alone or "1.5h"
            // fails to parse.
            time = Integer.valueOf(args[1].substring(0,args[1].length()-1));
        } catch (NumberFormatException e) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tempban_usage")));
            return true;
        }
        // Widened to long before multiplying, so large amounts stay in range: "4w" becomes 4 ×
        // 604,800,000 = 2,419,200,000 ms, above the int maximum.
        until = time;

        switch(format) {
            case "s":
                until = until *1000;
                break;
            case "m":
                until = until *1000*60;
                break;
            case "h":
                until = until *1000*60*60;
                break;
            case "d":
                until = until *1000*60*60*24;
                break;
            case "w":
                until = until *1000*60*60*24*7;
                break;
            // Any other unit letter, such as "y", sends the usage and bans no one.
            default:
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tempban_usage")));
                return true;
        }


        if(args.length >= 2)
        {
            String reason = "";

            // Words from the third argument on are joined with single spaces; with no such words
            // the reason stays empty.
            for(int i = 2; i < args.length; i++) reason = reason + args[i]+" ";
            reason = reason.trim();


            // The name is looked up as a UUID, and only a player with stored data can be banned.
            PlayerDataMutedBanned data = new PlayerDataMutedBanned(PlayerDataMutedUtils.getUUIDFromName(args[0]));

            if(!data.exist())
            {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("nodataforplayer").replace("%player%", args[0])));
                return true;
            }

            // An empty reason is replaced by a default red text; the value passed is the duration
            // in milliseconds from the unit switch.
            data.setTempbanned(p.getName(), reason.isEmpty() ? "§ctemporarily banned" : reason, until);

            Player t = Bukkit.getPlayer(args[0]);

            if(t != null) {
                // The kick text reads sender, reason, ban ID and expiry back from the data object,
                // formatting getTempbanMilliseconds as day.month.year and time.
                t.kickPlayer("§6§lFenneVan\n§7You've been temporarily banned from: §c" + data.getTempbannedFrom() + "\n§cReason: " + data.getTempbannedReason() + "§cBanID: " + data.getTempbanID() + "§7 \nBan expires on: §6" + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(data.getTempbanMilliseconds()));
                // Every online holder of fennevan.tempban is notified, including the sender.
                for (Player staff : Bukkit.getOnlinePlayers()) {
                    if (staff.hasPermission("fennevan.tempban")) {
                        staff.sendMessage("§7[§c!§7] §6" + p.getName() + "§7 banned §6" + t.getName() + "§7! §7Ban ID:§8[§c" + data.getTempbanID() + "§8]§7! §7Reason: §c" + data.getTempbannedReason() + "§7| his ban expires on: §c" + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(data.getTempbanMilliseconds()));
                    }
                }
            }
            // The confirmation goes to the sender whether or not the target was online.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("successfully_tempbanned").replaceAll("%player%", args[0])));
        }
        return true;
    }

}
