package ba.voteparty;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * A missing language file and an unreadable update address are logged, and enabling goes on; a
 * language file's missing keys come from the bundled one.
 */
class StartErrorsTest extends PluginTest
{
    @Test
    void missingLanguageFileAndUnreadableUpdateAddress() throws Exception
    {
        enable("Lang: lang_fr\nUpdateURL: 'file:missing.txt'\nVotes:\n  default:\n    Commands: []\n");
        assertTrue(LOG.contains("SEVERE Failed to locate lang file, 'plugins/BAVoteParty/lang/lang_fr.yml'. Defaulting to lang_en.yml"));
        assertTrue(LOG.stream().anyMatch(line -> line.startsWith("SEVERE Failed to check for updates at 'file:missing.txt'")));
        assertTrue(run("BAVoteParty set 1").contains("[to console] §8[§dVoteParty§8] §aVotes set to §e1§a."));
    }

    @Test
    void languageFileWithEmptyPrefixAndMissingKey() throws Exception
    {
        enable(null);
        edit("lang/lang_en.yml", "Prefix: .*", "Prefix: ''");
        edit("lang/lang_en.yml", " *Set_Votes: .*\n", "");
        run("BAVoteParty reload");
        assertTrue(run("BAVoteParty set 1").contains("[to console] §aVotes set to §e1§a.\n"));
    }
}
