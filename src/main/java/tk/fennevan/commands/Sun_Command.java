/*
 * Clears bad weather in the sender's own world by switching off thunder and storm, then sends a
 * configured confirmation. Console senders are ignored, and players without fennevan.time get the
 * configured noperms message.
 */
package tk.fennevan.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Sun_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player)sender;

        if(!p.hasPermission("fennevan.time")){
            // Prefix and message are joined first, and & codes in both are turned into colour
            // codes in one pass.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }

        if(p.hasPermission("fennevan.time")){
            // Each flag is reset only when it is set, so a world already clear just gets the
            // message.
            if(p.getWorld().isThundering()){
                p.getWorld().setThundering(false);
            }
            if(p.getWorld().hasStorm()){
                p.getWorld().setStorm(false);
            }
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("weathersun")));
            return true;
        }
        return false;
    }
}
