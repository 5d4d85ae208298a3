/*
 * Stand-in for the host server and Votifier's part: loads the plug-in that plugin.yml on the class
 * path names, enables it, runs console lines until 'stop' or the end of input, then disables it.
 * The plug-in's files go under the working folder, as under a real server's folder.
 *   join NAME [PERMISSION ...]  player NAME comes online holding those permissions
 *   as NAME LINE                online player NAME runs the command line
 *   vote NAME                   Votifier reports a vote by NAME
 *   anything else               run as a console command
 */
package standin;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Host
{
    /** Starts a new server and enables the plug-in in it. */
    public static JavaPlugin enable() throws ReflectiveOperationException
    {
        Server server = new Server();
        Bukkit.setServer(server);
        PluginDescriptionFile description = new PluginDescriptionFile(Host.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        ConfigurationSection commands = description.getCommands();
        for (String name : commands.getKeys(false))
        {
            server.addPluginCommand(new PluginCommand(name, commands.getString(name + ".usage")));
        }
        plugin.onEnable();
        return plugin;
    }

    public static void run(String line)
    {
        Server server = Bukkit.getServer();
        String[] words = line.trim().split(" +", 3);
        switch (words[0])
        {
            case "join":
                String[] permissions = words.length > 2 ? words[2].split(" +") : new String[0];
                server.addPlayer(new Player(words[1], Arrays.asList(permissions)));
                break;
            case "as":
                server.getPlayer(words[1]).performCommand(words[2]);
                break;
            case "vote":
                server.getPluginManager().callEvent(new VotifierEvent(new Vote(words[1])));
                break;
            default:
                server.dispatchCommand(server.getConsoleSender(), line);
        }
    }

    public static void main(String[] args) throws Exception
    {
        JavaPlugin plugin = enable();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine())
        {
            run(line);
        }
        plugin.onDisable();
    }
}
