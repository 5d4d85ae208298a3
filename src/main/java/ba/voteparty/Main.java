/*
 * Starts and stops the plugin. onEnable creates the shared controllers, registers them and the
 * other handlers as Bukkit listeners, binds the BAVoteParty command, and reloads config, language
 * and reward data, and loads the voters' data. It then restores the saved party vote count and
 * checks for updates. onDisable writes the in-memory count back to config.yml and saves the voters'
 * data. The controllers are kept in static fields so
 * Commands and the other controllers can reach them through the static getters, which return null
 * until registerControllers has run.
 */
package ba.voteparty;

import ba.voteparty.commands.Commands;
import ba.voteparty.controllers.ConfigController;
import ba.voteparty.controllers.LanguageController;
import ba.voteparty.controllers.PlayerDataController;
import ba.voteparty.controllers.VoteController;
import ba.voteparty.controllers.VotePartyController;
import ba.voteparty.events.Votifier;
import ba.voteparty.logger.CustomLogger;
import ba.voteparty.updater.UpdateChecker;
import ba.voteparty.utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
    // Controllers
    private static ConfigController configController;
    private static LanguageController languageController;
    private static VotePartyController votePartyController;
    private static VoteController voteController;
    private static PlayerDataController playerDataController;

    @Override
    public void onEnable()
    {
        // Register controllers
        registerControllers();
        // Register events
        registerEvents();
        // Register commands
        registerCommands();
        // Reload configs
        configController.reload();
        // Runs after the config reload because it picks the language file from config.yml's Lang
        // key; voteController.reload below also builds its reward list from config.yml.
        LanguageController.reload();
        voteController.reload();
        playerDataController.load();

        System.out.print("-------------------------------");
        System.out.print("");
        System.out.print("    BAVoteParty Enabled!");
        System.out.print("");
        System.out.print("-------------------------------");

        // Load current vote count
        votePartyController.loadVoteCount();

        // Check for updates
        new UpdateChecker(this).checkForUpdate();
    }

    @Override
    public void onDisable()
    {
        // Save current vote count
        votePartyController.saveVoteCount();
        // Save voters' data
        playerDataController.save();

        System.out.print("-------------------------------");
        System.out.print("");
        System.out.print("    BAVoteParty Disabled!");
        System.out.print("");
        System.out.print("-------------------------------");
    }

    private void registerControllers()
    {
        // Created first because VotePartyController, VoteController and PlayerDataController copy
        // Main.getConfigController() in their field initializers, so building them earlier would
        // leave them holding null.
        configController = new ConfigController(this);
        languageController = new LanguageController(this);
        votePartyController = new VotePartyController();
        voteController = new VoteController();
        playerDataController = new PlayerDataController();
    }

    private void registerEvents()
    {
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(new Utils(this), this);
        pm.registerEvents(new Votifier(), this);
        pm.registerEvents(configController, this);
        pm.registerEvents(languageController, this);
        pm.registerEvents(votePartyController, this);
        pm.registerEvents(voteController, this);
        pm.registerEvents(new CustomLogger(this), this);
    }

    private void registerCommands()
    {
        // One Commands instance handles this command for every sender, players and console alike.
        this.getCommand("BAVoteParty").setExecutor(new Commands(this));
    }

    public static ConfigController getConfigController() { return configController; }
    public static VotePartyController getVotePartyController() { return votePartyController; }
    public static VoteController getVoteController() { return voteController; }
    public static PlayerDataController getPlayerDataController() { return playerDataController; }
}
