package tk.fennevan.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SVHelp_Command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        CommandSender p = sender;

        // The header is sent only when there are no arguments. The list and footer are sent every
        // time.
        if( args.length == 0){
            p.sendMessage("§7=================§6ServCore§7==================");
        }

   // These lines are fixed text with § colour codes already in place, so they need no config
   // lookup or translation.
   p.sendMessage("§b/feed §8| §7feeds you.");
        p.sendMessage("§b/tp [player1][player2] §8| §7teleports you");
        p.sendMessage("§b/heal §8| §7heals you.");
        p.sendMessage("§b/cl §8| §7clears your inventory.");
        p.sendMessage("§b/freeze §8| §7freezes/unfreezes a player.");
        p.sendMessage("§b/gm [0/1/2/3] §8| §7Changes your gm");
        p.sendMessage("§b/ec [Player] §8| §7look at your/his/her enderchest");
        p.sendMessage("§b/ts §8| §7shows the ts ip.");
        p.sendMessage("§bTeamchat §8| §7@t in front of your message.");
        p.sendMessage("§b/vanish §8| §7hides/shows you.");
        p.sendMessage("§b/Day  §8| §7Changes time to day.");
        p.sendMessage("§b/night §8| §7Changes time to night.");
        p.sendMessage("§b/getUUID [Player] §8| §7gets the UUID.");
        p.sendMessage("§b/ping §8| §7shows your ping.");
        p.sendMessage("§b/sun §8| §7changes the weather to sun.");
        p.sendMessage("§b/money [Player] [pay/set/add/remove] amount §8| §7sets the money.");
        p.sendMessage("§b/fly §8| §7gives you the capability of flying.");
        p.sendMessage("§b/bc §8| §7broadcasts a message.");
        p.sendMessage("§7=================§6ServCore§7==================");



    return true;
    }

}
