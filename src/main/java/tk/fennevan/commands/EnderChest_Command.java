/*
 * Opens an ender chest for a player with fennevan.ec: with no argument, the sender's own chest.
 * With one name and fennevan.staff, it opens that online player's chest. Every other argument
 * count, and a named chest without the staff permission, ends in the ecusage text.
 */
package tk.fennevan.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class EnderChest_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.ec")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        // No argument always means the sender's own chest, even for staff.
        if( args.length == 0) {
            p.openInventory(p.getEnderChest());
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("ec_successfully_opened")));
            return true;
        }
        // Only staff may open another player's ender chest.
        if( args.length == 1 && p.hasPermission("fennevan.staff")) {
            // Bukkit.getPlayer finds online players only, so an offline or unknown name gives null
            // and the playeroffline text.
            Player target = Bukkit.getPlayer(args[0]);
            if( target == null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
                return true;
            }
            p.openInventory(target.getEnderChest());
            // %player% is filled with the found player's own name rather than the typed args[0].
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("ecseeother").replaceAll("%player%", target.getName())));
            return true;
        }
        // Reached with two or more arguments, or with one argument from a sender without
        // fennevan.staff. The test hits this when Bob holds only fennevan.ec.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("ecusage")));
        return true;
    }
}
