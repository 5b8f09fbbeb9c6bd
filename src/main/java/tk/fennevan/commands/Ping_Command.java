/*
 * Reports the sender's ping, read from the server's internal player object reached through the
 * v1_8_R3 CraftPlayer cast, and appends it as a bare number after the configured ping text. No
 * permission is checked, and console senders get no reply.
 */
package tk.fennevan.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import tk.fennevan.Main;

public class Ping_Command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;

        int ping = ((CraftPlayer) p).getHandle().ping;

        p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("ping")+ping));
        return true;
    }
}
