/*
 * Runs the BAVoteParty command through console lines, from player Admin and from the console, on a
 * plug-in enabled with no config.yml, so it starts from its bundled files. All tests share that
 * plug-in and its vote count, so each test that checks the count sets it first.
 */
package ba.voteparty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The command, as a player and as the console, with the default config.yml and language file. */
class CommandsTest extends PluginTest
{
    /**
     * The prefix 'as Admin ' sends the rest of the line as Admin's command, and an empty prefix
     * leaves it to the console.
     */
    static final String[] SENDERS = { "as Admin ", "" };

    @BeforeAll
    static void start() throws Exception
    {
        enable(null);
        run("join Admin BAVoteParty.reload BAVoteParty.test BAVoteParty.current BAVoteParty.help BAVoteParty.current.set BAVoteParty.current.add");
        // Guest holds no permissions and is used for the refusals.
        run("join Guest");
    }

    @Test
    void enableWritesDefaultsAndCommandAnswers() throws Exception
    {
        assertTrue(read("config.yml").contains("PartyNumber: 50"));
        assertTrue(read("lang/lang_en.yml").contains("Prefix:"));
        assertTrue(run("BAVoteParty help").contains("[to console] §8---- §dBAVoteParty §7v1.0.0 §8----"));
    }

    @Test
    void setAddAndCurrent()
    {
        for (String sender : SENDERS)
        {
            // Setting 5 before adding 2 makes the result 7, whatever count an earlier test or pass
            // left behind.
            assertTrue(run(sender + "BAVoteParty set 5").contains("§8[§dVoteParty§8] §aVotes set to §e5§a."));
            assertTrue(run(sender + "BAVoteParty add 2").contains("§8[§dVoteParty§8] §aAdded §e2 §avotes."));
            assertTrue(run("as Admin BAVoteParty current").contains("[to Admin] §8[§dVoteParty§8] §aCurrent votes: §e7"));
        }
    }

    @Test
    void helpSendsEachLine()
    {
        for (String sender : SENDERS)
        {
            String out = run(sender + "BAVoteParty help");
            assertEquals(6, out.lines().count());
            assertTrue(out.contains("§dBAVoteParty §7v1.0.0 §8----\n"));
            assertTrue(out.contains("§e/BAVoteParty add <votes> §7- add to the current votes\n"));
        }
    }

    @Test
    void testRunsPartyCommandsAndBroadcast()
    {
        for (String sender : SENDERS)
        {
            String out = run(sender + "BAVoteParty test");
            assertTrue(out.contains("§aStarting a test vote party."));
            // 'say' is not a plug-in command, so the server prints it as run by the console, and
            // the broadcast must follow it directly.
            assertTrue(out.contains("[console runs] say The vote party has started!\n[broadcast] §8[§dVoteParty§8] §aThe vote party has started!"));
        }
    }

    @Test
    void reloadRereadsConfigLanguageAndRewards() throws Exception
    {
        edit("config.yml", "Chance: 10", "Chance: 0");
        for (String sender : SENDERS)
        {
            // This gives 9 for 'as Admin ' and 0 for the console, so the second pass would fail if
            // reload kept the first pass's values.
            int votes = sender.length();
            // The files change on disk only, and the plug-in sees the changes after the reload
            // command.
            edit("config.yml", "CurrentVotes: \\d+", "CurrentVotes: " + votes);
            edit("config.yml", "diamond \\d+", "diamond " + votes);
            edit("lang/lang_en.yml", "Admin_Message: .*", "Admin_Message: 'Reloaded by " + sender + "'");
            assertTrue(run(sender + "BAVoteParty reload").contains("] Reloaded by " + sender + "\n"));
            assertTrue(run("as Admin BAVoteParty current").contains("§e" + votes + "\n"));
            assertTrue(run("vote Admin").contains("[console runs] give Admin diamond " + votes + "\n"));
        }
    }

    @Test
    void refusals()
    {
        for (String command : new String[] { "reload", "test", "current", "help", "set 1", "add 1" })
        {
            String name = command.split(" ")[0];
            assertTrue(run("as Guest BAVoteParty " + command).contains("[to Guest] §8[§dVoteParty§8] §cYou do not have permission to use /BAVoteParty " + name + "."));
        }
        assertTrue(run("as Admin BAVoteParty party").contains("[to Admin] §8[§dVoteParty§8] §cUnknown command. Try /BAVoteParty help."));
        // This is plugin.yml's usage line, which the command sends when its executor returns
        // false.
        assertTrue(run("BAVoteParty current").contains("[to console] /BAVoteParty <reload|test|current|help|set <votes>|add <votes>>"));

        run("BAVoteParty set 4");
        // The count was set to 4 just before, so neither malformed number may change it.
        assertTrue(run("as Admin BAVoteParty set ten").contains("§cPlease give a whole number."));
        assertTrue(run("BAVoteParty add 1.5").contains("§cPlease give a whole number."));
        assertTrue(run("as Admin BAVoteParty current").contains("§e4\n"));
    }

    @Test
    void disableSavesCount() throws Exception
    {
        run("BAVoteParty set 9");
        // Called directly, with no server shutdown, to check that disabling writes the count back.
        plugin.onDisable();
        assertTrue(read("config.yml").contains("CurrentVotes: 9"));
    }
}
