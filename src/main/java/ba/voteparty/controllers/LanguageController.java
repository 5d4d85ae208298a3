/*
 * Loads the message file named by config.yml's Lang key and serves its strings. All state is
 * static. The constructor records the plugin and the lang folder path, and reload must run after
 * it and after config.yml is loaded, because it reads Lang from the config. Every getter then
 * reads from the cached langConfig, and path-based messages pass through getMessage, which
 * replaces {p} with the colour-converted prefix.
 */
package ba.voteparty.controllers;

import ba.voteparty.Main;
import ba.voteparty.logger.CustomLogger;
import ba.voteparty.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

public class LanguageController implements Listener
{
    private static Main plugin;
    private static File langFile = null;
    private static FileConfiguration langConfig = null;
    private static String langPath;

    public LanguageController(Main mainPlugin)
    {
        plugin = mainPlugin;
        langPath = "plugins/" + plugin.getName() + "/lang";
    }

    /**
     * First makes sure the lang folder exists and writes out any bundled language file that is
     * missing, so lang_en.yml is always there as a fallback. For example, Lang set to lang_fr
     * looks for lang/lang_fr.yml in the plugin folder; if that file is absent, an error is logged
     * and lang_en.yml is loaded instead.
     */
    public static void reload()
    {
        File langFolder = new File(langPath);
        if (!langFolder.exists())
        {
            langFolder.mkdir();
        }

        // Bundled language files to write out when missing; adding a name here ships another
        // default file.
        String[] langFiles = new String[] { "lang_en" };
        for (String langName : langFiles)
        {
            File langCopy = new File(langPath, langName + ".yml");
            if (!langCopy.exists())
            {
                try
                {
                    FileUtils.copyInputStreamToFile(plugin.getResource("resources/lang/" + langName + ".yml"), langCopy);
                }
                catch (IOException e)
                {
                    CustomLogger.sendError("Failed to load " + langName + ".yml");
                }
            }
        }

        langFile = new File(langPath, getLangFile() + ".yml");

        if (!langFile.exists())
        {
            CustomLogger.sendError("Failed to locate lang file, '" + langFile.getPath() + "'. Defaulting to " + "lang_en.yml");
            langFile = new File(langPath, "lang_en.yml");
        }

        langConfig = YamlConfiguration.loadConfiguration(langFile);

        if (langConfig != null)
        {
            // Keys missing from the file are read from the bundled lang_en.yml.
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(plugin.getResource("resources/lang/lang_en.yml"), StandardCharsets.UTF_8));
            langConfig.setDefaults(defConfig);
        }
    }

    private static String getLangFile()
    {
        return plugin.getConfig().getString("Lang");
    }

    public static String getPrefix()
    {
        String prefix = Utils.convertColorCodes(langConfig.getString("Prefix"));
        // Makes sure the prefix ends with exactly one space, so '{p}Hello' reads as 'Prefix
        // Hello'; a prefix that already ends in a space, or is empty, is left unchanged.
        if (!prefix.isEmpty() && prefix.charAt(prefix.length() - 1) != ' ')
        {
            prefix += " ";
        }
        return prefix;
    }

    public static String getBroadcast()
    {
        // getMessage has already filled {p}; here the whole line is colour-converted as well,
        // unlike the Messages getters, whose callers do the conversion.
        return Utils.convertColorCodes(getMessage("Broadcast"));
    }

    /**
     * Global messages
     */

    public static String getGlobalInsufficientPermission()
    {
        return getMessage("Messages.Global.Insufficient_Permission");
    }

    public static String getGlobalTestStarting()
    {
        return getMessage("Messages.Global.Test_Starting");
    }

    public static String getGlobalCurrentVotes()
    {
        return getMessage("Messages.Global.Current_Votes");
    }

    public static String getGlobalSetVotes()
    {
        return getMessage("Messages.Global.Set_Votes");
    }

    public static String getGlobalWholeNumber()
    {
        return getMessage("Messages.Global.Whole_Number");
    }

    public static String getGlobalIncreaseVotes()
    {
        return getMessage("Messages.Global.Increase_Votes");
    }

    public static String getGlobalUnknownCommand()
    {
        return getMessage("Messages.Global.Unknown_Command");
    }

    /**
     * Command reload
     */

    public static String getReload()
    {
        return getMessage("Messages.Reload.Admin_Message");
    }

    /**
     * Command help
     */

    public static ArrayList<String> getHelp()
    {
        // The list is returned raw: {p} is not replaced and colours are not converted here, so
        // callers must handle both.
        return (ArrayList<String>) langConfig.getStringList("Messages.Help");
    }

    /**
     * Message getter
     */

    private static String getMessage(String path)
    {
        // Every path-based message passes through here, so a {p} anywhere in the text becomes the
        // current prefix.
        return langConfig.getString(path).replace("{p}", getPrefix());
    }
}
