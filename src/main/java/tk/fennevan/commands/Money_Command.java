/*
 * Shows, changes or transfers the in-game balance kept in PlayerData records fetched from Main's
 * manager. With no arguments the sender's own balance is shown; with exactly three, the first
 * names an online target, the third is an amount that MathUtils.isLong must accept, and the second
 * picks the action. Any other argument count gets the moneyuse text. Balances are read and changed
 * only through the PlayerData getter and its add, set and remove calls.
 */
package tk.fennevan.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import tk.fennevan.Main;
import tk.fennevan.playerdata.PlayerData;
import tk.fennevan.utils.MathUtils;

public class Money_Command implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            return true;
        }
        Player p = (Player) sender;
        // The sender's record is fetched before any argument check, since both the balance display
        // and the pay branch need it.
        PlayerData pD = Main.getPDManager().getPlayer(p);
        String own = pD.getMoney()+"";

        if( args.length == 0) {
            // replaceAll puts the balance text in place of %money%; for a balance of 250 the
            // currentmoney text shows 250.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("currentmoney").replaceAll("%money%", own)));
            return true;
        }

        if( args.length == 3) {
            // The target is looked up among online players by name, so an offline or unknown name
            // gives null and the playeroffline reply.
            Player target = Bukkit.getPlayer(args[0]);

            if( target == null) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("playeroffline")));
                return true;
            }
            PlayerData pDT = Main.getPDManager().getPlayer(target);

            // The amount is validated before the action and permission checks, so set with abc
            // gets mustNumber even when the sender lacks fennevan.adminmoney.
            if( !MathUtils.isLong(args[2])) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("mustNumber")));
                return true;
            }
            long money = Long.valueOf(args[2]);
            String moneyText = money+"";

            // add, set and remove need fennevan.adminmoney. Without it they fall through to the
            // noperms branch. pay needs no extra permission.
            if( args[1].equalsIgnoreCase("add") && p.hasPermission("fennevan.adminmoney")) {
                pDT.addMoney(money);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("addedMoney").replaceAll("%player%", target.getName()).replaceAll("%money%", moneyText)));

            } else if( args[1].equalsIgnoreCase("set") && p.hasPermission("fennevan.adminmoney")) {
                pDT.setMoney(money);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("moneySet").replaceAll("%player%", target.getName()).replaceAll("%money%", moneyText)));

            } else if( args[1].equalsIgnoreCase("remove") && p.hasPermission("fennevan.adminmoney")) {
                pDT.removeMoney(money);
                p.sendMessage(ChatColor.translateAlternateColorCodes('&',Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("moneyRemoved").replaceAll("%money%", moneyText).replaceAll("%player%", target.getName())));

            } else if( args[1].equalsIgnoreCase("pay")) {
                // The shortage message and the transfer test are separate checks: with a balance
                // of 100, paying 0 or -5 passes neither and ends with no reply at all.
                if( pD.getMoney() < money)
                {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("notEnoughMoney")));
                }
                // a payment must be positive, otherwise it would take money from the target
                if( money > 0 && pD.getMoney() >= money)
                {
                    // The payer's record is reduced before the target's is increased, and the
                    // payer's confirmation is sent between those two calls.
                    pD.removeMoney(money);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix")+Main.getInstance().getConfig().getString("moneyPaid").replaceAll("%money%", moneyText).replaceAll("%player%", target.getName())));
                    pDT.addMoney(money);
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("gotPaid").replaceAll("%money%", moneyText).replaceAll("%player%", p.getName())));
                }
            }
            else{
                // This is reached for an unknown action, or for add, set or remove without
                // fennevan.adminmoney.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("noperms")));

            }
        }
        else
        {
            // One, two, or four or more arguments reach this usage reply.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix")+ Main.getInstance().getConfig().getString("moneyuse")));
            return true;
        }
        return true;
    }


    /*
     * args[0] = player
     * args[1] = add/remove/set/pay
     * args[2] = amount
     *
     */

}
