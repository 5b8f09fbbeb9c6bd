/* Stand-in for the Bukkit 1.8 server's CommandSender. */
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String node);
}
