/*
 * Prints a fixed list of command help lines to whoever runs it, players and console alike, and
 * always returns true. The lines carry § colour codes sent as they are, without the '&'
 * translation the other commands apply to config text.
 */
package tk.fennevan.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SVHelp_Command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The top banner appears only when no arguments are given; with any argument the list
        // starts straight at the feed line, while the closing banner is always sent.
        if( args.length == 0){
            sender.sendMessage("§7=================§6ServCore§7==================");
        }

   sender.sendMessage("§b/feed §8| §7feeds you.");
        sender.sendMessage("§b/tp [player1][player2] §8| §7teleports you");
        sender.sendMessage("§b/heal §8| §7heals you.");
        sender.sendMessage("§b/cl §8| §7clears your inventory.");
        sender.sendMessage("§b/freeze §8| §7freezes/unfreezes a player.");
        sender.sendMessage("§b/gm [0/1/2/3] §8| §7Changes your gm");
        sender.sendMessage("§b/ec [Player] §8| §7look at your/his/her enderchest");
        sender.sendMessage("§b/ts §8| §7shows the ts ip.");
        sender.sendMessage("§bTeamchat §8| §7@t in front of your message.");
        sender.sendMessage("§b/vanish §8| §7hides/shows you.");
        sender.sendMessage("§b/Day  §8| §7Changes time to day.");
        sender.sendMessage("§b/night §8| §7Changes time to night.");
        sender.sendMessage("§b/getUUID [Player] §8| §7gets the UUID.");
        sender.sendMessage("§b/ping §8| §7shows your ping.");
        sender.sendMessage("§b/sun §8| §7changes the weather to sun.");
        // Editing the help text means editing these literals, since nothing here reads the config.
        sender.sendMessage("§b/money [Player] [pay/set/add/remove] amount §8| §7sets the money.");
        sender.sendMessage("§b/fly §8| §7gives you the capability of flying.");
        sender.sendMessage("§b/bc §8| §7broadcasts a message.");
        sender.sendMessage("§7=================§6ServCore§7==================");



    return true;
    }

}
