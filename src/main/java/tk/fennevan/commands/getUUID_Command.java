/*
 * Tells a sender holding fennevan.getuuid the unique ID of a named online player, filling the
 * getUUID text's %player% and %uuid% placeholders. A missing name gives the getuuid_usage text; an
 * offline or unknown name gives the playeroffline text.
 */
package tk.fennevan.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class getUUID_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.getuuid")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        if( args.length == 0) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("getuuid_usage")));
            return true;
        }
        // Unlike unban and unmute, this uses the online lookup, so a player who has left gets
        // playeroffline even though the server knows their ID.
        Player target = Bukkit.getPlayer(args[0]);
        if( target == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
            return true;
        }
        // The UUID comes in its standard hyphenated text form; CommandsTest expects the name-based
        // ID an offline-mode server gives.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("getUUID").replaceAll("%player%", target.getName()).replaceAll("%uuid%", target.getUniqueId().toString())));
        return true;
    }
}
