/*
 * Sets a player's food level to 40 and sends the configured eat message when the sender is a
 * player holding the needed permissions. Every outcome returns true, so Bukkit shows no usage
 * text.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Eat_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        // Missing fennevan.feed ends the call silently, before fennevan.* is even checked.
        if( !p.hasPermission("fennevan.feed"))
        {
            return true;
        }
        // fennevan.* is needed as well as fennevan.feed, and the command name must be feed.
        // Otherwise nothing is sent.
        if (p.hasPermission("fennevan.*") && p.hasPermission("fennevan.feed")) {
            if (cmd.getName().equalsIgnoreCase("feed")) {
                // Arguments are not read, so any extra words are ignored.
                p.setFoodLevel(40);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("eat")));
            }
        }
        return true;
    }
}
