package ba.voteparty;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest
{
    @BeforeAll
    static void start() throws Exception
    {
        enable(null);
    }

    @Test
    void enableWritesDefaultsAndCommandAnswers() throws Exception
    {
        assertTrue(read("config.yml").contains("PartyNumber: 50"));
        assertTrue(read("lang/lang_en.yml").contains("Prefix:"));
        assertTrue(run("BAVoteParty help").contains("[to console] §8---- §dBAVoteParty §7v1.0.0 §8----"));
    }
}
