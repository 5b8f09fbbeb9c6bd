/*
 * Files a report about an online player and notifies staff. The sender names a target and a
 * reason; after checks for usage, an unknown or offline name and self-reporting,
 * Report.createReport records it, the sender is thanked and told how many online players hold
 * fennevan.report, and each such player who is also in Main.staff gets the report text. Console
 * senders and other command names fall through to true with no reply.
 */
package tk.fennevan.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;
import tk.fennevan.utils.Report;

public class Report_Command implements CommandExecutor {
    private int count;
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("report")) {

        if( sender instanceof Player) {
            Player p = (Player) sender;
            if (args.length < 2) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("reportusage")));
                return true;
            }

            StringBuilder sb = new StringBuilder();

            // The reason is every word after the first, joined by single spaces and trimmed, so
            // the args Bob, uses, fly give the reason uses fly.
            for( int i = 1; i < args.length;i++) {
                sb.append(args[i]).append(" ");
            }

            String reason = sb.toString().trim();

            Player t = Bukkit.getPlayer(args[0]);

            if (t == null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("report_playernotexist").replace("%player%",args[0])));
                return true;
            }
            // Stops a sender from reporting themselves.
            if( p == t) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("report_why_report_yourself")));
                return true;
            }

            if(t != null) {
                Report.createReport(t, reason, p);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("thanksforreporting").replaceAll("%target%",t.getName())));

                //reportpart

                count = 0;

                // count is a field shared by every call, hence the reset just above. It tallies
                // every online holder of fennevan.report, logged in or not.
                for (Player staff : Bukkit.getOnlinePlayers()) {
                    if (staff.hasPermission("fennevan.report") && staff.isOnline())
                        count = count + 1;
                }
                // This count line is fixed text with § colour codes rather than a config entry.
                p.sendMessage("§6FenneVan §7» §7Current online staff members: §6" + count);


                for (Player all : Bukkit.getOnlinePlayers()) {
                    // Holding fennevan.report alone does not deliver the report; the player must
                    // also have logged in through the report-login command. The message joins
                    // three config parts, filling %player% with the target, %reporter% with the
                    // sender and %reason% with the reason via replace, which inserts the reason
                    // literally.
                    if (all.hasPermission("fennevan.report") && Main.staff.contains(all))
                        all.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("report_message_part_1").replaceAll("%player%",t.getName())+Main.getInstance().getConfig().getString("report_message_part_2").replaceAll("%reporter%",p.getName())+"&7."+Main.getInstance().getConfig().getString("report_message_part_3").replace("%reason%",reason)));
                }
            }
        }
    }

        return true;
    }

}
