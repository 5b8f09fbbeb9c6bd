/*
 * Lets a player with fennevan.si stash the current inventory and empty it with "clear", then get
 * it back with "back". The stash lives in a static map keyed by player name, so it lasts between
 * calls and is kept apart from the map in Vanish_Command. Replies are config strings placed after
 * the configured prefix, with & colour codes translated.
 */
package tk.fennevan.commands;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import tk.fennevan.Main;

public class Saveinv_Commands implements CommandExecutor {

    /**
     * Keyed by player name; a second "clear" before "back" overwrites the earlier stash with the
     * now empty contents.
     */
    public static Map<String, ItemStack[]> Inventory = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player)sender;
        if(!p.hasPermission("fennevan.si"))
            return true;
        if(p.hasPermission("fennevan.si"))
        {
            if(args.length == 0)
            {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
            }
            else if(args.length == 1 && args[0].equals("clear"))
            {
                Inventory.put(p.getName(), (p.getInventory().getContents()));
                p.getInventory().clear();
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("SaveInvcl")));
                return true;
            }

            else if(args.length == 1 && args[0].equals("back") && Inventory.containsKey(p.getName()))
            {
                // The entry is removed on restoring, so the items come back only once.
                ItemStack[] content = Inventory.remove(p.getName());
                p.getInventory().setContents(content);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("invback")));
                return true;
            }

        }
        // Reached after the no-argument message, for any other argument, or for "back" with
        // nothing stashed; false makes Bukkit show the command's usage.
        return false;
    }

}
