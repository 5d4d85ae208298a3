/*
 * Writes the plugin's errors to the server log. The constructor keeps the plugin for the static
 * sendError methods, so Main must create it before anything reports an error.
 */
package ba.voteparty.logger;

import ba.voteparty.Main;

import java.util.logging.Level;

import org.bukkit.event.Listener;

public class CustomLogger implements Listener
{
    private static Main plugin;

    public CustomLogger(Main mainPlugin)
    {
        plugin = mainPlugin;
    }

    public static void sendError(String message)
    {
        plugin.getLogger().severe(message);
    }

    public static void sendError(Exception e)
    {
        plugin.getLogger().log(Level.SEVERE, e.toString(), e);
    }
}
