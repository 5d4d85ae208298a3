/*
 * Stand-in for Bukkit's PluginDescriptionFile: what a plug-in's plugin.yml says of it.
 */
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final ConfigurationSection yaml;

    public PluginDescriptionFile(InputStream stream)
    {
        yaml = new ConfigurationSection(new Yaml().load(stream));
    }

    public String getName() { return yaml.getString("name"); }
    public String getVersion() { return yaml.getString("version"); }
    public String getMain() { return yaml.getString("main"); }
    /**
     * Bukkit returns a Map of command names here, not a ConfigurationSection.
     */
    public ConfigurationSection getCommands() { return yaml.getConfigurationSection("commands"); }
}
