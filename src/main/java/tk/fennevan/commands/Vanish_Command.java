/*
 * Toggles vanish for a player holding fennevan.vanish. Going into vanish records the name in
 * Main.vanish, hides the player from everyone online, stashes and clears the inventory and hands
 * out the vanish items; leaving vanish shows the player again and restores the stash. Main.vanish
 * is the list that VanishList_Command prints, and the stash map here is kept apart from the one in
 * Saveinv_Commands.
 */
package tk.fennevan.commands;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import tk.fennevan.Main;
import tk.fennevan.utils.GiveVanishItems;

public class Vanish_Command implements CommandExecutor {

    /**
     * Keyed by player name; filled when vanishing and read when leaving, the entry is left in
     * place afterwards.
     */
    public static Map<String, ItemStack[]> Inventory = new HashMap<>();


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player)sender;

        if (!p.hasPermission("fennevan.vanish")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));
            return true;
        }

        if(args.length == 0){
            if(Main.vanish.contains(p.getName())) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("unvanish")));
                Main.vanish.remove(p.getName());
                ItemStack[] content = Inventory.get(p.getName());

                // Only players online at this moment are shown or hidden by these loops.
                for(Player all : Bukkit.getOnlinePlayers()){
                    all.showPlayer(p);
                }

                p.getInventory().setContents(content);
                return true;

            } else {
                Main.vanish.add(p.getName());
                // The Player object, not the name, goes into Main.blockbreak, and this class does
                // not take it out again.
                Main.blockbreak.add(p);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("vanish") + Main.getInstance().getConfig().getString("BlockBreak") + Main.getInstance().getConfig().getString("Saveinvonvanish")));
                for(Player all : Bukkit.getOnlinePlayers()){
                    all.hidePlayer(p);
                }
                // The contents are stored before the clear and before the vanish items are given,
                // so leaving vanish brings back the player's own items rather than the vanish kit.
                Inventory.put(p.getName(), (p.getInventory().getContents()));
                p.getInventory().clear();
                GiveVanishItems.givePlayerItems(p);
                return true;
            }
        }

        // Any argument returns false, letting Bukkit print the usage.
        return false;
    }
}
