/*
 * Sets the player's world to time 1000 when the command has no arguments, then sends the
 * configured daymsg with the prefix and translated '&' codes. Console senders are ignored and
 * every path returns true.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Day_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }

        Player p = (Player) sender;

        // Both fennevan.time and fennevan.* are needed. Lacking either ends the command with no
        // reply.
        if (!p.hasPermission("fennevan.time") || !p.hasPermission("fennevan.*")) {
            return true;
        }

        // With arguments the time is left unchanged, but the daymsg reply below is still sent.
        if (p.hasPermission("fennevan.time") && args.length == 0) {
            p.getWorld().setTime(1000);
        }
        p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("daymsg")));
        return true;
    }
}
