/*
 * Sets the player's world time to 14000 when no arguments are given and sends the configured
 * nightmsg with the prefix and translated '&' codes. Non-player senders end silently.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Night_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if( !(sender instanceof Player)) {
            return true;
        }

        Player p = (Player) sender;
        // Only fennevan.time is checked here, whereas the day command also needs fennevan.*.
        if( !p.hasPermission("fennevan.time")) {
            return true;
        }
        // With arguments the time stays unchanged, yet nightmsg below is still sent.
        if( p.hasPermission("fennevan.time") && args.length == 0) {
            p.getWorld().setTime(14000);
        }
        p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("nightmsg")));
        return true;
    }
}
