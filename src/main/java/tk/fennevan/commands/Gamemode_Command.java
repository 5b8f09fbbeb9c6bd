/*
 * Switches the player's game mode from a single argument and replies with a per-mode config
 * message. The argument is lowercased and matched against the number codes 0 to 3 and the letter
 * codes s, c, a and sp; anything else gets the gm_use text. Non-players, players lacking
 * permission, and calls with zero or several arguments get no reply and no change. Every path
 * returns true.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Gamemode_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        if( !p.hasPermission("fennevan.gm"))
        {
            return true;
        }

        // Both fennevan.* and fennevan.gm are needed, and the command name must be gm.
        if( p.hasPermission("fennevan.*") && p.hasPermission("fennevan.gm")) {
            if (cmd.getName().equalsIgnoreCase("gm")) {
                // Zero arguments or more than one fall into this empty branch, so the mode is kept
                // and nothing is sent, not even the gm_use text.
                if (args.length != 1) {
                } else {
                    // Lowercasing lets upper-case codes match: SP becomes sp and selects
                    // spectator, C becomes c and selects creative. A number code and a letter code
                    // for the same mode set the same GameMode and send the same config key.
                    switch (args[0].toLowerCase()) {
                        // Survival reads the key survival_gm, whereas creative, adventure and
                        // spectator read gm_creative, gm_adventure and gm_spectator; the config
                        // file must hold these exact names for the replies to appear.
                        case "0":
                            p.setGameMode(GameMode.SURVIVAL);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("survival_gm")));
                            break;
                        case "1":
                            p.setGameMode(GameMode.CREATIVE);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("gm_creative")));
                            break;
                        case "2":
                            p.setGameMode(GameMode.ADVENTURE);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("gm_adventure")));
                            break;
                        case "3":
                            p.setGameMode(GameMode.SPECTATOR);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("gm_spectator")));
                            break;
                        case "s":
                            p.setGameMode(GameMode.SURVIVAL);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("survival_gm")));
                            break;
                        case "c":
                            p.setGameMode(GameMode.CREATIVE);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("gm_creative")));
                            break;
                        case "a":
                            p.setGameMode(GameMode.ADVENTURE);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("gm_adventure")));
                            break;
                        case "sp":
                            p.setGameMode(GameMode.SPECTATOR);
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("gm_spectator")));
                            break;


                        // Reached for any unmatched text such as 4, x or survival; the mode stays
                        // as it was and only the usage text from gm_use is sent.
                        default:
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("gm_use")));
                            break;
                    }
                }
            }
        }
        return true;
    }

}
