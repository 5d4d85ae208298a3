/*
 * Stand-in for Bukkit's server: online players, the plug-in commands and the console. Every
 * broadcast, and every command line that names no plug-in command, is printed on standard output.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }
    public ConsoleCommandSender getConsoleSender() { return console; }

    /** Null when no player of that name is online. */
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
    public void addPlayer(Player player) { players.put(player.getName().toLowerCase(), player); }

    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }
    public void addPluginCommand(PluginCommand command) { commands.put(command.getName().toLowerCase(), command); }

    public boolean dispatchCommand(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null)
        {
            System.out.println("[" + sender.getName() + " runs] " + commandLine);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void broadcastMessage(String message)
    {
        System.out.println("[broadcast] " + message);
    }
}
