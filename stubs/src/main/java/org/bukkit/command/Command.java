/* Stand-in for the Bukkit 1.8 server's plug-in command: a plugin.yml command and its executor. */
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

    private final String name;
    public final JavaPlugin plugin;
    public final String usage;
    public CommandExecutor executor;

    public Command(String name, JavaPlugin plugin, String usage) {
        this.name = name;
        this.plugin = plugin;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
