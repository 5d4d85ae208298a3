package ba.voteparty;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;
import org.bukkit.plugin.java.JavaPlugin;

import standin.Host;

/**
 * Starts the plug-in as the stand-in server loads it, once per test class (Surefire forks a JVM
 * per class, as the plug-in keeps its controllers in static fields), and captures what it sends
 * and logs.
 */
abstract class PluginTest
{
    static final File FOLDER = new File("plugins/BAVoteParty");
    static final Logger LOGGER = Logger.getLogger("BAVoteParty");
    static final List<String> LOG = new ArrayList<>();
    static JavaPlugin plugin;

    /** Enables the plug-in in an empty server folder, holding only the config.yml given, if any. */
    static void enable(String config) throws Exception
    {
        FileUtils.deleteDirectory(new File("plugins"));
        if (config != null)
        {
            FileUtils.writeStringToFile(new File(FOLDER, "config.yml"), config, StandardCharsets.UTF_8);
        }
        LOGGER.addHandler(new Handler()
        {
            public void publish(LogRecord record) { LOG.add(record.getLevel() + " " + record.getMessage()); }
            public void flush() { }
            public void close() { }
        });
        plugin = Host.enable();
    }

    /** Runs one line of the stand-in server's console and returns what it printed. */
    static String run(String line)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try
        {
            Host.run(line);
        }
        finally
        {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    static String read(String path) throws IOException
    {
        return FileUtils.readFileToString(new File(FOLDER, path), StandardCharsets.UTF_8);
    }

    /** Replaces what matches the regex in one of the plug-in's files. */
    static void edit(String path, String regex, String replacement) throws IOException
    {
        FileUtils.writeStringToFile(new File(FOLDER, path), read(path).replaceAll(regex, replacement), StandardCharsets.UTF_8);
    }
}
