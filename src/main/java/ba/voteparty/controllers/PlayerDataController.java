/*
 * Keeps per-player vote data in a map keyed by UUID string and saves it to the plugin's data file,
 * data/data.yml. save makes sure the data folder and file exist, loads the file's current content,
 * writes Username, TotalVotes and VotePoints under each UUID in the map, then saves the file. load
 * restores each entry's Username, TotalVotes and VotePoints from that file. increaseVotes records
 * a vote for a UUID, creating its entry on the first.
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
    private File folder = new File("plugins/BAVoteParty/data");
    private File dataFile = new File("plugins/BAVoteParty/data/data.yml");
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
                CustomLogger.sendError("Failed to create 'data.yml'. Vote data saving will be compromised.");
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
            CustomLogger.sendError("Failed to save 'data.yml'. Vote data saving will be compromised.");
        }
    }

    public void load()
    {
        YamlConfiguration savedConfig = YamlConfiguration.loadConfiguration(dataFile);
        for (String uuid : savedConfig.getKeys(false))
        {
            PlayerData playerData = new PlayerData();
            playerData.setUsername(savedConfig.getString(uuid + ".Username"));
            playerData.setTotalVotes(savedConfig.getInt(uuid + ".TotalVotes"));
            playerData.setVotePoints(savedConfig.getInt(uuid + ".VotePoints"));
            playersData.put(uuid, playerData);
        }
    }

    public void increaseVotes(String uuid, String username, int increase)
    {
        // Load player create new object if not there.
        PlayerData playerData = playersData.get(uuid);
        // Every vote, the first too, adds one to total votes and the configured VotePoints.PerVote
        // value to vote points.
        if (playerData == null)
        {
            playerData = new PlayerData();
            playersData.put(uuid, playerData);
        }
        playerData.setUsername(username);

        // Increase total votes
        playerData.increaseTotalVotes(1);

        // Increase vote points
        playerData.increaseVotePoints((int) configController.getVotePoint());
    }
}
