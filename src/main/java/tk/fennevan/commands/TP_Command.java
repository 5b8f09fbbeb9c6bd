/*
 * Teleports players for a sender holding fennevan.tp. With one name the sender goes to that online
 * player; with two, the first named player goes to the second. The teleport's boolean result
 * decides between the couldnttp text and the success text.
 */
package tk.fennevan.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class TP_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.tp")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        // One name takes the sender to that player, two names take the first to the second.
        if( args.length == 1) {
            Player target = Bukkit.getPlayer(args[0]);
            // An unknown name and a teleport the server refuses both end in couldnttp. The
            // short-circuit keeps teleport from running on a null target.
            if( target == null || !p.teleport(target.getLocation())) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("couldnttp")));
                return true;
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tptotarget").replaceAll("%player%", target.getName())));
            return true;
        }
        if( args.length == 2) {
            Player target = Bukkit.getPlayer(args[0]);
            Player to = Bukkit.getPlayer(args[1]);
            // Either name being offline fails the whole move before anyone is teleported.
            if( target == null || to == null || !target.teleport(to.getLocation())) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("couldnttp")));
                return true;
            }
            // On success only the destination player is told, with %target% as the moved player's
            // name. The sender gets no reply unless they are that destination.
            to.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("tptoyou").replaceAll("%target%", target.getName())));
            return true;
        }
        // Zero or three or more arguments return false, which makes Bukkit print the command's
        // usage.
        return false;
    }
}
