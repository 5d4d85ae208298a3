/*
 * Picks a reward for each vote and runs its configured lines. reload pulls the reward list from
 * ConfigController and logs an error when no default entry exists. playerVoted rolls a reward
 * through getReward, then handles each of its lines according to the line's prefix.
 */
package ba.voteparty.controllers;

import ba.voteparty.Main;
import ba.voteparty.logger.CustomLogger;
import ba.voteparty.models.Reward;
import ba.voteparty.utilities.Utils;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class VoteController implements Listener
{
    private ConfigController configController = Main.getConfigController();
    private ArrayList<Reward> rewards = new ArrayList<>();

    public void reload()
    {
        // Load rewards
        rewards = configController.loadRewards();

        // Check for default
        boolean defaultFound = false;
        for (Reward reward : rewards)
        {
            if (reward.getDefault())
            {
                defaultFound = true;
            }
        }

        if (!defaultFound)
        {
            CustomLogger.sendError("No default reward found.");
        }
    }

    public void playerVoted(String username)
    {
        Reward reward = getReward();
        // With no default reward and no chance reward passed, there is nothing to run.
        if (reward == null)
        {
            return;
        }

        for (String command : reward.getCommands())
        {
            // After %player% is filled in, the prefix picks the action: '>' runs the line as the
            // player, '!' as the console, ':' messages the player and '^' broadcasts. Only the
            // leading prefix character is dropped, and each check reads the line as left by the
            // earlier ones. '>' and ':' lines are skipped when the voter is not online.
            command = command.replace("%player%", username);

            // If player command
            if (command.startsWith(">"))
            {
                command = command.substring(1);
                Player player = Bukkit.getServer().getPlayer(username);
                if (player != null)
                {
                    player.performCommand(command);
                }
            }

            // If console command
            if (command.startsWith("!"))
            {
                command = command.substring(1);
                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
            }

            // If player message
            if (command.startsWith(":"))
            {
                command = command.substring(1);
                Player player = Bukkit.getServer().getPlayer(username);
                if (player != null)
                {
                    player.sendMessage(Utils.convertColorCodes(command));
                }
            }

            // If global message
            if (command.startsWith("^"))
            {
                command = command.substring(1);
                Bukkit.broadcastMessage(Utils.convertColorCodes(command));
            }
        }
    }

    private Reward getReward()
    {
        Reward reward = null;

        for (Reward check : rewards)
        {
            if (check.getDefault())
            {
                reward = check;
            }
            else
            {
                Random random = new Random();
                int odds = random.nextInt(100) + 1;
                // Each chance reward rolls 1 to 100 on its own. Chance 25 passes on rolls 1 to 25,
                // so about 25% of the time, and Chance 12.5 passes on 1 to 12. Later matches
                // overwrite earlier ones, so the result is the last reward in config order that is
                // either the default or passed its roll, and null if none qualify.
                if (odds <= check.getChance())
                {
                    reward = check;
                }
            }
        }

        return reward;
    }
}
