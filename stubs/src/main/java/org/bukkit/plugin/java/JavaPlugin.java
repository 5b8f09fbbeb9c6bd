/*
 * Stand-in for the Bukkit 1.8 server's JavaPlugin: the plug-in's name, enabled state, commands and
 * config.yml in plugins/<name>/ under the server's folder.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    /** Set by the server from plugin.yml before the plug-in is enabled. */
    public PluginDescriptionFile description;
    private boolean enabled;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** As Bukkit: the state changes first, then onEnable or onDisable runs. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled)
            return;
        this.enabled = enabled;
        if (enabled)
            onEnable();
        else
            onDisable();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    private File getConfigFile() {
        return new File("plugins" + File.separator + description.getName(), "config.yml");
    }

    public FileConfiguration getConfig() {
        if (config == null)
            config = YamlConfiguration.loadConfiguration(getConfigFile());
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(getConfigFile());
        } catch (IOException e) {
            Bukkit.getServer().print("Could not save config to " + getConfigFile() + ": " + e);
        }
    }

    /** The plugin.yml command of that name or alias, any case, or null. */
    public Command getCommand(String name) {
        Command command = Bukkit.getServer().getCommand(name);
        return command != null && command.plugin == this ? command : null;
    }
}
