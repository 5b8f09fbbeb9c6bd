/*
 * Toggles whether the player may fly and reports the new state using the flyon or flyoff config
 * text. Console senders, players lacking permission and calls with any argument end silently with
 * true.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Fly_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.fly")) {

            return true;
        }
        // Any argument stops here, so the command works only bare; past this point args.length is
        // always 0 and the later check always passes.
        if( args.length >= 1)
        {
            return true;
        }
        // fennevan.* is required in addition to fennevan.fly.
        if( p.hasPermission("fennevan.fly") && p.hasPermission("fennevan.*")) {
            if (args.length == 0) {
                // The current flag decides the direction: if flight is allowed it is turned off,
                // otherwise on, so two calls in a row return to the starting state.
                if (p.getAllowFlight()) {

                    p.setAllowFlight(false);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("flyoff")));
                } else {
                    p.setAllowFlight(true);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("flyon")));
                }

            }
        }


        return true;
    }
}
