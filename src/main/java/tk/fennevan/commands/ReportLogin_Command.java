/*
 * Lets staff add themselves to or remove themselves from Main.staff, the shared collection of
 * players who receive report broadcasts from the report command. Only holders of fennevan.staff
 * get past the gate; the single argument is lowercased, so Login and LOGOUT work too.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class ReportLogin_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        // Without fennevan.staff the sender gets noperms and nothing else runs.
        if( !p.hasPermission("fennevan.staff")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("noperms")));
            return true;
        }

        if (args.length == 0) {
            // This usage line uses the general prefix.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("report_login_usage")));
            return true;
        }


        // Two or more arguments skip the switch and end with true and no reply.
        if( args.length == 1) {

            switch(args[0].toLowerCase()) {

                case "login":

                    // The contains check keeps a player from being added twice; a second login
                    // only gets the fixed English notice.
                    if( Main.staff.contains(p))
                    {
                        p.sendMessage("you're already logged in!");
                        break;
                    }

                    Main.staff.add(p);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("reportloginprefix")+Main.getInstance().getConfig().getString("report_login_successfully")));
                    break;

                case "logout":

                    // Logging out while not a member is refused the same way, so remove runs only
                    // for a player already in Main.staff.
                    if( !Main.staff.contains(p))
                    {
                        p.sendMessage("you're not logged in!");
                        break;
                    }
                    Main.staff.remove(p);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("reportloginprefix")+Main.getInstance().getConfig().getString("report_logout_successfully")));
                    break;

                default:
                    // Unknown words such as logon get the usage text, here with reportloginprefix
                    // instead of the general prefix.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("reportloginprefix")+Main.getInstance().getConfig().getString("report_login_usage")));
                    break;
            }
        }
        return true;
    }
}
