/*
 * Toggles whether a named online player is frozen, for senders with fennevan.freeze. The target's
 * name is added to or removed from the shared Main.frozen collection. Both the sender and the
 * target get a message naming the new state. A missing name gives the freeze_usage text, and a
 * name with no online player gives the playeroffline text.
 */
package tk.fennevan.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Freeze_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.freeze")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        if( args.length == 0) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("freeze_usage")));
            return true;
        }
        // Only args[0] is read; any further arguments are ignored.
        Player target = Bukkit.getPlayer(args[0]);
        if( target == null) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
            return true;
        }
        // Main.frozen holds names; Listeners stops a frozen player moving and taking damage.
        if( Main.frozen.contains(target.getName())) {
            // Membership alone decides the direction. Running the same command twice on one player
            // freezes and then unfreezes them, as the test does.
            Main.frozen.remove(target.getName());
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unfrozeplayer").replaceAll("%player%", target.getName())));
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unfrozetargetmsg")));
        } else {
            // Nothing compares target with p, so senders may freeze themselves.
            Main.frozen.add(target.getName());
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("frozeplayer").replaceAll("%player%", target.getName())));
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("frozetargetmsg")));
        }
        return true;
    }
}
