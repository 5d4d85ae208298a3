/*
 * Stand-in for Bukkit's JavaPlugin: the base of a plug-in, described by the plugin.yml on its own
 * class path. Its data folder is plugins/<name> under the server's working folder, and its config
 * is that folder's config.yml.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
    private FileConfiguration config;

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public String getName() { return description.getName(); }
    public PluginDescriptionFile getDescription() { return description; }
    public File getDataFolder() { return new File("plugins", getName()); }
    public Logger getLogger() { return Logger.getLogger(getName()); }
    public InputStream getResource(String path) { return getClass().getClassLoader().getResourceAsStream(path); }
    public PluginCommand getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }

    public FileConfiguration getConfig()
    {
        if (config == null)
        {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig()
    {
        config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
    }
}
