/*
 * Restores the player's health to 20 and food level to 40 and sends the configured heal text,
 * provided the sender is a player with fennevan.heal and fennevan.* and the command is named heal.
 * All other cases end silently with true.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Heal_Command implements CommandExecutor{
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.heal"))
        {
            return true;
        }

        // fennevan.* is needed as well as fennevan.heal, and the command name must be heal.
        if( p.hasPermission("fennevan.heal") && p.hasPermission("fennevan.*")) {
            if( cmd.getName().equalsIgnoreCase("heal")) {

                // Arguments are not read, so only the sender is healed.
                p.setHealth(20);
                p.setFoodLevel(40);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("heal")));
            }
        }
        return true;
    }
}
