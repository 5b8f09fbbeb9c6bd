/*
 * Shows a player with fennevan.vanish every name in Main.vanish, one chat line per entry with the
 * same lead-in text; an empty list sends nothing.
 */
package tk.fennevan.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class VanishList_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player)sender;

        // Without fennevan.vanish the command ends silently.
        if(!(p.hasPermission("fennevan.vanish")))
            return true;

        if(args.length == 0) {
            for (int i = 0; i < Main.vanish.size(); i++) {
                p.sendMessage("§6FenneVan §7» §7current vanished players: " + Main.vanish.get(i));
            }
            return true;
        }

        // Any argument returns false, so Bukkit prints the usage instead of the list.
        return false;
    }
}
