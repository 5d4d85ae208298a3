/*
 * Stand-in for Bukkit's YamlConfiguration: YAML read and written through snakeyaml, key order kept.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
    public YamlConfiguration(Map<String, Object> values)
    {
        super(values == null ? new LinkedHashMap<>() : values);
    }

    /** A missing or unreadable file gives an empty configuration, as on a real server. */
    public static YamlConfiguration loadConfiguration(File file)
    {
        try (Reader reader = Files.newBufferedReader(file.toPath()))
        {
            return loadConfiguration(reader);
        }
        catch (IOException e)
        {
            return new YamlConfiguration(null);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader)
    {
        return new YamlConfiguration(new Yaml().load(reader));
    }

    public String saveToString()
    {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }
}
