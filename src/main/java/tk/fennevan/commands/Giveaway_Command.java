/*
 * Checks the fennevan.giveaway permission and, with no arguments, builds a text from a random
 * number between 0 and 360 inclusive. Every call that passes the permission check returns false,
 * whatever the argument count, which makes Bukkit send the command's usage message.
 */
package tk.fennevan.commands;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Giveaway_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        // Only holders of fennevan.giveaway go further. Others get no reply.
        if( !p.hasPermission("fennevan.giveaway") ) {
            return true;
        }

        if( args.length == 0) {
            Random r = new Random();

            String message = "";

            message = message+r.nextInt(361);
            message.split(" ");
            for (Player player : Bukkit.getOnlinePlayers()) {

            }
        }
        return false;
    }
}
