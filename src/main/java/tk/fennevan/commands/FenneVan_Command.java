/*
 * Answers the command with one fixed multi-line chat text of plugin name, version and credits,
 * using § colour codes and \n breaks, and always reports success.
 */
package tk.fennevan.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FenneVan_Command implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        sender.sendMessage("§6§lFenneVan v1.3.8 §7by §6§lDevAuthor §8| §c§lhttps://project-site.example §8| §e§l\nCredits: §6§lHelperOne §b§lDeveloper §7and §2Translator §8| §6§lHelperTwo §8[§2Translator§8]\n§c§lSpecial thanks to §6§lHelperThree §7who helped me with some code issues. :3");

        return true;
    }
}
