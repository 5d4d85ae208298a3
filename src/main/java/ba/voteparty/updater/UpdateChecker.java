/*
 * Compares plugin.yml's version with the newest one, read from the first line of the plain-text
 * document at config.yml's UpdateURL, and logs both when they differ. An empty UpdateURL means no
 * check; a failed read is logged as an error and enabling goes on.
 */
package ba.voteparty.updater;

import ba.voteparty.Main;
import ba.voteparty.logger.CustomLogger;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public class UpdateChecker
{
    private Main plugin;

    public UpdateChecker(Main mainPlugin)
    {
        this.plugin = mainPlugin;
    }

    public void checkForUpdate()
    {
        String url = this.plugin.getConfig().getString("UpdateURL");
        if (url == null || url.isEmpty())
        {
            return;
        }

        try
        {
            String newest = IOUtils.toString(new URL(url), StandardCharsets.UTF_8).split("\\R")[0].trim();
            String current = this.plugin.getDescription().getVersion();
            if (!newest.equals(current))
            {
                this.plugin.getLogger().info("A new version is available: " + newest + " (running " + current + ")");
            }
        }
        catch (Exception e)
        {
            CustomLogger.sendError("Failed to check for updates at '" + url + "': " + e);
        }
    }
}
