/*
 * Handles the /BAVoteParty command. Players get reload, test, current, help, set and add, each
 * gated by its own permission node, and any other player input gets the language file's
 * unknown-command message. Other senders, such as the console, get reload, test, help, set and add
 * with no permission checks, and input that matches none of these falls through to return false.
 * Every reply comes from LanguageController, has its placeholder filled in, and is
 * colour-converted through Utils before it is sent. The vote count itself lives in
 * VotePartyController, which this class only reads and changes.
 */
package ba.voteparty.commands;

import ba.voteparty.Main;
import ba.voteparty.controllers.ConfigController;
import ba.voteparty.controllers.LanguageController;
import ba.voteparty.controllers.VoteController;
import ba.voteparty.controllers.VotePartyController;
import ba.voteparty.utilities.Utils;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor
{
    /**
     * These references are captured once, when the executor is built, so Main must already have
     * created its controllers; they are not refreshed later.
     */
    private ConfigController configController = Main.getConfigController();
    private VotePartyController votePartyController = Main.getVotePartyController();
    private VoteController voteController = Main.getVoteController();
    private Main plugin;

    public Commands(Main mainPlugin) {
        this.plugin = mainPlugin;
    }

    /**
     * Once the command name matches, a player always gets true, since unmatched player input is
     * answered with a message. Returning false, as happens for unmatched non-player input or for
     * another command name, makes Bukkit show the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // getName gives the registered command name, so any alias typed by the user still matches
        // here; the typed form is in label.
        if (cmd.getName().equalsIgnoreCase("BAVoteParty"))
        {
            // Players and other senders take separate branches. Only the player branch checks
            // permissions and answers unknown input.
            if (sender instanceof Player)
            {
                if (args.length == 1)
                {
                    // Subcommand names are compared case-insensitively, so 'Reload' and 'RELOAD'
                    // both match.
                    if (args[0].equalsIgnoreCase("reload"))
                    {
                        if (sender.hasPermission("BAVoteParty.reload"))
                        {
                            // Reload config files
                            configController.reload();
                            // Config is reloaded before language and rewards because both read
                            // values from config.yml.
                            LanguageController.reload();
                            // The step after this overwrites the in-memory vote count with
                            // VoteParty.CurrentVotes from config.yml. That key is written only by
                            // saveVoteCount on disable, so votes counted since the last save are
                            // replaced by the saved value.
                            voteController.reload();

                            // Set current votes
                            votePartyController.setVotes(configController.getCurrentVotes());

                            // Send Success message
                            String message = LanguageController.getReload();
                            // Colour codes are converted after getMessage has already inserted the
                            // {p} prefix, so codes in the message body are handled as well.
                            sender.sendMessage(Utils.convertColorCodes(message));

                            return true;
                        }
                        else
                        {
                            Utils.insufficientPermissions(sender, "/BAVoteParty reload");
                            return true;
                        }
                    }
                    else if (args[0].equalsIgnoreCase("test"))
                    {
                        if (sender.hasPermission("BAVoteParty.test"))
                        {
                            // Send test message
                            String message = LanguageController.getGlobalTestStarting();
                            // The start message is sent before the party runs, so the sender sees
                            // it ahead of any output from the party commands.
                            sender.sendMessage(Utils.convertColorCodes(message));

                            // Execute vote party
                            Utils.executeVotePartyCommands();

                            return true;
                        }
                        else
                        {
                            Utils.insufficientPermissions(sender, "/BAVoteParty test");
                            return true;
                        }
                    }
                    else if (args[0].equalsIgnoreCase("current"))
                    {
                        if (sender.hasPermission("BAVoteParty.current"))
                        {
                            // Send successful message
                            String message = LanguageController.getGlobalCurrentVotes();
                            // %CURRENT% is filled with the live in-memory count. For example, a
                            // template 'Votes: %CURRENT%' with 12 counted votes sends 'Votes: 12'.
                            message = message.replace("%CURRENT%", String.valueOf(votePartyController.getCurrentVotes()));
                            sender.sendMessage(Utils.convertColorCodes(message));

                            return true;
                        }
                        else
                        {
                            Utils.insufficientPermissions(sender, "/BAVoteParty current");
                            return true;
                        }
                    }
                    else if (args[0].equalsIgnoreCase("help"))
                    {
                        if (sender.hasPermission("BAVoteParty.help"))
                        {
                            // Each help line is sent as a separate message, with %VERSION%
                            // replaced by the version from plugin.yml. A missing Messages.Help
                            // list yields an empty list, so nothing is sent.
                            ArrayList<String> helpMessages = LanguageController.getHelp();
                            for (String message : helpMessages)
                            {
                                // Send message
                                message = message.replace("%VERSION%", this.plugin.getDescription().getVersion());
                                sender.sendMessage(Utils.convertColorCodes(message));
                            }

                            return true;
                        }
                        else
                        {
                            Utils.insufficientPermissions(sender, "/BAVoteParty help");
                            return true;
                        }
                    }
                }

                // Reached only when no one-argument form returned above. Both two-argument forms
                // expect a number in args[1].
                if (args.length == 2)
                {
                    if (args[0].equalsIgnoreCase("set"))
                    {
                        if (sender.hasPermission("BAVoteParty.current.set"))
                        {
                            // Integer.valueOf throws for input such as '5.5', 'ten' or an
                            // out-of-range value like '3000000000'. The catch turns all of these
                            // into the whole-number message and leaves the count unchanged.
                            // Negative input such as '-3' parses and is stored as given.
                            try
                            {
                                // Check if number is whole
                                int toSet = Integer.valueOf(args[1]);

                                // Set vote count to current
                                votePartyController.setVotes(toSet);

                                // Send successful message
                                String message = LanguageController.getGlobalSetVotes();
                                message = message.replace("%SET%", String.valueOf(toSet));
                                sender.sendMessage(Utils.convertColorCodes(message));
                            }
                            catch (Exception e)
                            {
                                String message = LanguageController.getGlobalWholeNumber();
                                sender.sendMessage(Utils.convertColorCodes(message));
                            }

                            return true;
                        }
                        else
                        {
                            Utils.insufficientPermissions(sender, "/BAVoteParty set");
                            return true;
                        }
                    }
                    else if (args[0].equalsIgnoreCase("add"))
                    {
                        if (sender.hasPermission("BAVoteParty.current.add"))
                        {
                            // Parsing and errors work as for set, but the value is added to the
                            // count. With 10 current votes, 'add 5' leaves 15 and '%ADD%' shows 5;
                            // 'add -2' parses and lowers the count to 8.
                            try
                            {
                                // Check if number is whole
                                int toAdd = Integer.valueOf(args[1]);

                                // Add vote count to current
                                votePartyController.increaseVotes(toAdd);

                                // Send successful message
                                String message = LanguageController.getGlobalIncreaseVotes();
                                message = message.replace("%ADD%", String.valueOf(toAdd));
                                sender.sendMessage(Utils.convertColorCodes(message));
                            }
                            catch (Exception e)
                            {
                                String message = LanguageController.getGlobalWholeNumber();
                                sender.sendMessage(Utils.convertColorCodes(message));
                            }

                            return true;
                        }
                        else
                        {
                            Utils.insufficientPermissions(sender, "/BAVoteParty add");
                            return true;
                        }
                    }
                }

                // All player input not handled above ends here, including no arguments or three or
                // more. It still returns true, so Bukkit prints no usage line.
                String message = LanguageController.getGlobalUnknownCommand();
                sender.sendMessage(Utils.convertColorCodes(message));

                return true;
            }
            else
            {
                // No 'current' subcommand exists on this path, so 'current' from a non-player
                // reaches the final return false.
                if (args.length == 1)
                {
                    if (args[0].equalsIgnoreCase("reload"))
                    {
                        // Reload config files
                        configController.reload();
                        // Reloads config, language and rewards, then, as on the player path,
                        // replaces the in-memory count with the saved VoteParty.CurrentVotes.
                        LanguageController.reload();
                        voteController.reload();

                        // Set current votes
                        votePartyController.setVotes(configController.getCurrentVotes());

                        // Send Success message
                        String message = LanguageController.getReload();
                        sender.sendMessage(Utils.convertColorCodes(message));

                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("test"))
                    {
                        // Send test message
                        String message = LanguageController.getGlobalTestStarting();
                        sender.sendMessage(Utils.convertColorCodes(message));

                        // Execute vote party
                        Utils.executeVotePartyCommands();

                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("help"))
                    {
                        ArrayList<String> helpMessages = LanguageController.getHelp();
                        for (String message : helpMessages)
                        {
                            // Send message
                            message = message.replace("%VERSION%", this.plugin.getDescription().getVersion());
                            sender.sendMessage(Utils.convertColorCodes(message));
                        }

                        return true;
                    }
                }

                // Parsing and error handling match the player set and add branches, with no
                // permission check.
                if (args.length == 2)
                {
                    if (args[0].equalsIgnoreCase("set"))
                    {
                        try
                        {
                            // Check if number is whole
                            int toSet = Integer.valueOf(args[1]);

                            // Set vote count to current
                            votePartyController.setVotes(toSet);

                            // Send successful message
                            String message = LanguageController.getGlobalSetVotes();
                            message = message.replace("%SET%", String.valueOf(toSet));
                            sender.sendMessage(Utils.convertColorCodes(message));
                        }
                        catch (Exception e)
                        {
                            String message = LanguageController.getGlobalWholeNumber();
                            sender.sendMessage(Utils.convertColorCodes(message));
                        }

                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("add"))
                    {
                        try
                        {
                            // Check if number is whole
                            int toAdd = Integer.valueOf(args[1]);

                            // Add vote count to current
                            votePartyController.increaseVotes(toAdd);

                            // Send successful message
                            String message = LanguageController.getGlobalIncreaseVotes();
                            message = message.replace("%ADD%", String.valueOf(toAdd));
                            sender.sendMessage(Utils.convertColorCodes(message));
                        }
                        catch (Exception e)
                        {
                            String message = LanguageController.getGlobalWholeNumber();
                            sender.sendMessage(Utils.convertColorCodes(message));
                        }

                        return true;
                    }
                }
            }
        }

        return false;
    }
}
