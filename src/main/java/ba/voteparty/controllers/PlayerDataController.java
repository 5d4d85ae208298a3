/*
 * Keeps per-player vote data in a map keyed by UUID string and saves it to a YAML data file. save
 * makes sure the data folder and file exist, loads the file's current content, writes Username,
 * TotalVotes and VotePoints under each UUID in the map, then saves the file. load seeds the map
 * with a new PlayerData for every top-level key in the YAML file it reads. increaseVotes updates
 * the entry held for a UUID.
 */
package ba.voteparty.controllers;

import ba.voteparty.Main;
import ba.voteparty.logger.CustomLogger;
import ba.voteparty.models.PlayerData;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerDataController
{
    private ConfigController configController = Main.getConfigController();
    private File folder = new File("plugins/BABar/data");
    private File dataFile = new File("plugins/BABar/data/data.yml");
    private FileConfiguration dataConfig = null;
    private HashMap<String, PlayerData> playersData = new HashMap<>();

    private void createFile()
    {
        if (!folder.exists())
        {
            folder.mkdir();
        }

        if (!dataFile.exists())
        {
            try
            {
                dataFile.createNewFile();
            }
            catch (Exception e)
            {
                CustomLogger.sendError("Failed to create 'data.yml'. Balance saving will be compromised.");
            }
        }
    }

    public void save()
    {
        createFile();

        // Starting from the file's existing content means UUIDs that are not in the map keep their
        // stored entries; only the UUIDs in the map are overwritten.
        dataConfig = YamlConfiguration.loadConfiguration(dataFile);

        for (String uuid : playersData.keySet())
        {
            PlayerData playerData = playersData.get(uuid);

            dataConfig.set(uuid + ".Username", playerData.getUsername());
            dataConfig.set(uuid + ".TotalVotes", playerData.getTotalVotes());
            dataConfig.set(uuid + ".VotePoints", playerData.getVotePoints());
        }

        try
        {
            dataConfig.save(dataFile);
        }
        catch (Exception e)
        {
            CustomLogger.sendError("Failed to save 'balances.yml'. Balance saving will be compromised.");
        }
    }

    public void load()
    {
        File file = new File("plugins/BAMobCoins/data/balances.yml");
        YamlConfiguration bal = YamlConfiguration.loadConfiguration(file);
        for (String uuid : bal.getKeys(false))
        {
            PlayerData playerData = new PlayerData();
            playersData.put(uuid, playerData);
        }
    }

    public void increaseVotes(String uuid, int increase)
    {
        // Load player create new object if not there.
        PlayerData playerData = playersData.get(uuid);
        // Only a UUID already in the map is updated: its total votes go up by one and its vote
        // points by the configured VoteParty.PartyNumber value.
        if (playerData == null)
        {
            playerData = new PlayerData();
        }
        else
        {
            // Increase total votes
            playerData.increaseTotalVotes(1);

            // Increase vote points
            playerData.increaseVotePoints(configController.getVotePartyNumber());
        }
    }
}
