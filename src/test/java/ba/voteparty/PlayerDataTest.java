/*
 * Checks that each voter's name, total votes and vote points reach data/data.yml and survive
 * disabling and enabling again in the same folder.
 */
package ba.voteparty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.Host;

/** Each voter's votes and vote points, kept in data/data.yml over a restart. */
class PlayerDataTest extends PluginTest
{
    @Test
    void votesAreRecordedAndKeptOverRestart() throws Exception
    {
        // With no default commands, votes print nothing, and each vote earns two points.
        enable("VoteParty:\n  PartyNumber: 100\nVotePoints:\n  PerVote: 2\nVotes:\n  default:\n    Commands: []\n");
        run("vote Steve");
        run("vote Alex");
        run("vote Steve");
        plugin.onDisable();
        // A new server over the kept folder, so the fourth vote adds to Steve's restored record.
        plugin = Host.enable();
        run("vote Steve");
        plugin.onDisable();

        YamlConfiguration data = YamlConfiguration.loadConfiguration(new File(FOLDER, "data/data.yml"));
        assertEquals(2, data.getKeys(false).size());
        for (String[] voter : new String[][] { { "Steve", "3" }, { "Alex", "1" } })
        {
            String uuid = Bukkit.getOfflinePlayer(voter[0]).getUniqueId().toString();
            assertEquals(voter[0], data.getString(uuid + ".Username"));
            assertEquals(Integer.parseInt(voter[1]), data.getInt(uuid + ".TotalVotes"));
            // At two points per vote, Steve's three votes give 6 and Alex's one gives 2.
            assertEquals(2 * Integer.parseInt(voter[1]), data.getInt(uuid + ".VotePoints"));
        }
    }
}
