/*
 * Clears the inventory of a player who runs the command and replies with the configured prefix and
 * CI text, with '&' colour codes translated. Non-player senders and players lacking the
 * permissions end silently, and every path returns true, so Bukkit never shows the command's usage
 * text.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Ci_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        // Both fennevan.ci and fennevan.* are needed. Without both, the inventory is left alone,
        // nothing is sent and the command returns true.
        if( p.hasPermission("fennevan.ci") && p.hasPermission("fennevan.*"))
        {
            if( p.hasPermission("fennevan.*"))
            {
                if(p.hasPermission("fennevan.ci"))
                {

                }
            }
            // The whole inventory is emptied with no confirmation step, and no arguments are read,
            // so any extra words after the command are ignored.
            p.getInventory().clear();
            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("CI")));
        }else
        {
            return true;
        }
        return true;
    }

}
