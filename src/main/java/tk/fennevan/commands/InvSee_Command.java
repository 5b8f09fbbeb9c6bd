/*
 * Opens a named online player's main inventory for a sender holding fennevan.invsee, so the sender
 * sees that player's items directly. Without a name the invseenoplayer text is sent; an unknown or
 * offline name gets the playeroffline text.
 */
package tk.fennevan.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class InvSee_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.invsee")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        if( args.length == 0) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("invseenoplayer")));
            return true;
        }
        // Only online players are found; extra arguments are ignored.
        Player target = Bukkit.getPlayer(args[0]);
        if( target == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
            return true;
        }
        // Unlike most commands here, success sends no confirmation; the opened view is the only
        // reply.
        p.openInventory(target.getInventory());
        return true;
    }
}
