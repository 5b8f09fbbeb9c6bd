/*
 * For a player with fennevan.report, lists every entry of the shared Report.REPORTS collection.
 * Each line gives the reported name, how often it was reported, the reason and the reporter.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;
import tk.fennevan.utils.Report;

public class ReportList_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.report")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        // One line per reported player, so an empty list sends nothing.
        for (Report r : Report.REPORTS) {
            // The line uses fixed § colour codes and fixed text, not the configured prefix, so
            // config changes do not reach it.
            p.sendMessage("§6FenneVan §7» §7" + r.getName() + " §8| §7reports: §6" + r.getCount() + " §8| §7reason: §6" + r.getReason() + " §8| §7by: §6" + r.getReporter());
        }
        return true;
    }
}
