/*
 * Handles the broadcast command. A player with fennevan.broadcast has every argument joined by
 * single spaces and sent, behind the configured prefix, to each online player. Without arguments,
 * only the sender gets the usage text.
 */
package tk.fennevan.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Broadcast_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and other non-player senders get no reply. Returning true keeps Bukkit from
        // printing the command's usage.
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.broadcast")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        // With no words there is nothing to send, so only the sender hears anything.
        if( args.length == 0) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("Broadcast_Usage")));
            return true;
        }
        // Every online player gets the prefix and the words, & colour codes translated.
        String message = String.join(" ", args);
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + message));
        }
        return true;
    }
}
