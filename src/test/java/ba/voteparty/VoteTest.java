/*
 * Enables once with the config below and a local version file, then casts votes as online Steve
 * and offline Alex. Tests set the count before voting because they share one plug-in and its
 * count.
 */
package ba.voteparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Votes, the party and the update check, with a config.yml that is there before enabling. */
class VoteTest extends PluginTest
{
    static final String CONFIG = String.join("\n",
        "Lang: lang_en",
        "UpdateURL: 'file:version.txt'",
        "VoteParty:",
        "  CurrentVotes: 1",
        "  PartyNumber: 3",
        "  SendBroadcast: false",
        "  RewardCommands: ['say party for all']",
        "VotePoints:",
        "  PerVote: 2",
        "Votes:",
        "  default:",
        "    Commands: ['>me voted > all', '!say Thanks %player%!', ':&aThanks for voting: enjoy!', '^&6%player% voted ^^']",
        "");
    /**
     * Captured before any test changes the count, since tests run in no fixed order.
     */
    static String restored;

    @BeforeAll
    static void start() throws Exception
    {
        // Read through the file: URL in CONFIG. It differs from the running version, so a notice
        // is logged.
        FileUtils.writeStringToFile(new File("version.txt"), "2.0.0\n", StandardCharsets.UTF_8);
        enable(CONFIG);
        run("join Steve BAVoteParty.current");
        restored = run("as Steve BAVoteParty current");
    }

    @Test
    void enableKeepsConfigAndRestoresCount() throws Exception
    {
        // The file is byte for byte unchanged, so enabling leaves an existing config.yml as it is.
        assertEquals(CONFIG, read("config.yml"));
        assertTrue(restored.contains("§aCurrent votes: §e1\n"));
    }

    @Test
    void voteRunsDefaultRewardLinesByTheirLeadingPrefix()
    {
        run("BAVoteParty set 0");
        // Each line's first character picks its route: '>' runs as the voter, '!' as the console,
        // ':' messages the voter and '^' broadcasts. Only that one character is cut, %player% is
        // filled in, and & codes become §.
        assertEquals(String.join("\n",
            "[Steve runs] me voted > all",
            "[console runs] say Thanks Steve!",
            "[to Steve] §aThanks for voting: enjoy!",
            "[broadcast] §6Steve voted ^^",
            ""), run("vote Steve"));
        assertTrue(run("as Steve BAVoteParty current").contains("§e1\n"));
    }

    @Test
    void voteByOfflinePlayerSkipsPlayerLinesAndCounts()
    {
        run("BAVoteParty set 0");
        // Alex is not online, so the '>' and ':' lines are skipped, yet the count still goes from
        // 0 to 1.
        assertEquals("[console runs] say Thanks Alex!\n[broadcast] §6Alex voted ^^\n", run("vote Alex"));
        assertTrue(run("as Steve BAVoteParty current").contains("§e1\n"));
    }

    @Test
    void voteReachingPartyNumberRunsPartyAndResets()
    {
        // Vote 3 reaches PartyNumber 3, so the party commands run with no broadcast, as
        // SendBroadcast is false, and the count resets.
        run("BAVoteParty set 2");
        String out = run("vote Steve");
        assertTrue(out.endsWith("[console runs] say party for all\n"));
        assertFalse(out.contains("The vote party has started!"));
        assertTrue(run("as Steve BAVoteParty current").contains("§e0\n"));
    }

    @Test
    void updateCheckLogsNewerVersion()
    {
        assertTrue(LOG.contains("INFO A new version is available: 2.0.0 (running 1.0.0)"));
    }
}
