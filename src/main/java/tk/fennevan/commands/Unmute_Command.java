/*
 * Clears both mute flags in a player's stored record for a sender with fennevan.tempmute, then
 * tells the sender. When the named player is online, they are also removed from the in-memory
 * Main.muted collection and told who unmuted them. Unlike unban, it never checks whether the
 * player was muted at all.
 */
package tk.fennevan.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;
import tk.fennevan.playerdata.PlayerDataMutedBanned;
import tk.fennevan.playerdata.PlayerDataMutedUtils;

public class Unmute_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.tempmute")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }
        if( args.length == 0) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unmutesyntax")));
            return true;
        }
        PlayerDataMutedBanned data = new PlayerDataMutedBanned(PlayerDataMutedUtils.getUUIDFromName(args[0]));
        if( !data.exist()) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("nodataforplayer").replace("%player%", args[0])));
            return true;
        }
        // Both the tempmute and the stored mute are lifted; Main.muted holds Player objects.
        data.setUnTempmuted();
        data.setUnmuted();
        // The record has already changed whether or not the player is online. This lookup only
        // decides whether the in-memory state and the player's own message can be updated.
        Player target = Bukkit.getPlayer(args[0]);
        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unmutedsuccessfully").replaceAll("%player%", args[0])));
        if( target != null) {
            Main.muted.remove(target);
            // Here %player% is the sender's name, while the sender's own message above used the
            // typed name.
            target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unmuted").replaceAll("%player%", p.getName())));
        }
        return true;
    }
}
