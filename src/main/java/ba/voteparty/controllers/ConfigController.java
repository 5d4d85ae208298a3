/*
 * Reads and writes the plugin's config.yml through Bukkit's cached FileConfiguration. reload
 * copies the bundled default into the plugin folder when none exists and then re-reads the file,
 * so it must run before the getters are relied on. loadRewards turns the Votes section into Reward
 * objects for VoteController. The plain getters read a single key on each call, and
 * setCurrentVotes stores the party vote count and saves the file.
 */
package ba.voteparty.controllers;

import ba.voteparty.Main;
import ba.voteparty.logger.CustomLogger;
import ba.voteparty.models.Reward;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.bukkit.event.Listener;

public class ConfigController implements Listener
{
    private Main plugin;
    private String pluginFolderPath;

    /**
     * The folder path is relative to the server's working directory and is built from the plugin's
     * name.
     */
    public ConfigController(Main mainPlugin)
    {
        // Set plugin
        this.plugin = mainPlugin;

        // Set plugin folder path
        pluginFolderPath = "plugins/" + this.plugin.getName() + "/";
    }

    public void reload()
    {
        // config.yml
        File configFile = new File(pluginFolderPath, "config.yml");
        // A default is copied only when the file is missing, so an existing config.yml is never
        // overwritten and user edits survive reloads. A failed copy is logged, and reloadConfig
        // still runs.
        if (!configFile.exists())
        {
            try
            {
                FileUtils.copyInputStreamToFile(plugin.getResource("resources/config.yml"), new File(pluginFolderPath + "config.yml"));
            }
            catch (Exception e)
            {
                CustomLogger.sendError("Failed to load default config.yml");
            }
        }

        this.plugin.reloadConfig();
    }

    public ArrayList<Reward> loadRewards()
    {
        ArrayList<Reward> rewards = new ArrayList<>();

        for (String key : this.plugin.getConfig().getConfigurationSection("Votes").getKeys(false))
        {
            Reward reward = new Reward();

            // The key 'default', in any letter case, marks the fallback reward and has no Chance
            // read. Every other key also reads Chance, and a missing Chance comes back as 0.0;
            // since VoteController rolls 1 to 100, such a reward is never picked.
            if (key.equalsIgnoreCase("default"))
            {
                // Is default
                reward.setDefault(true);

                // Add commands
                ArrayList<String> commands = (ArrayList<String>) this.plugin.getConfig().getStringList("Votes." + key + ".Commands");
                reward.setCommands(commands);
            }
            else
            {
                // Add commands
                ArrayList<String> commands = (ArrayList<String>) this.plugin.getConfig().getStringList("Votes." + key + ".Commands");
                reward.setCommands(commands);

                // Load in chance
                double chance = this.plugin.getConfig().getDouble("Votes." + key + ".Chance");
                reward.setChance(chance);
            }

            rewards.add(reward);
        }

        return rewards;
    }

    public boolean getDebug() { return this.plugin.getConfig().getBoolean("Debug"); }
    public int getCurrentVotes() { return this.plugin.getConfig().getInt("VoteParty.CurrentVotes"); }
    public int getVotePartyNumber() {  return this.plugin.getConfig().getInt("VoteParty.PartyNumber"); }
    public boolean getSendBroadcast() { return this.plugin.getConfig().getBoolean("VoteParty.SendBroadcast"); }
    public List<String> getRewardCommands() { return this.plugin.getConfig().getStringList("VoteParty.RewardCommands"); }
    public double getVotePoint() { return this.plugin.getConfig().getDouble("VotePoints.PerVote"); }

    /**
     * General setters
     */

    public void setCurrentVotes(int sVotes)
    {
        // The value is set in memory and then the whole config is saved, so any other in-memory
        // config changes are written as well. Failures are logged, not thrown.
        this.plugin.getConfig().set("VoteParty.CurrentVotes", sVotes);
        try
        {
            plugin.getConfig().save(new File(this.plugin.getDataFolder(), "config.yml"));
        }
        catch (Exception e)
        {
            CustomLogger.sendError(e);
            CustomLogger.sendError("Failed to set current votes on shutdown.");
        }
    }
}
