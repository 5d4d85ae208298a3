/*
 * Static helpers that run the vote party reward and format chat output. The reward runs each
 * configured command as the console and optionally broadcasts the language file's announcement.
 * The permission message fills in the command name and translates color codes before sending.
 */
package ba.voteparty.utilities;

import ba.voteparty.Main;
import ba.voteparty.controllers.ConfigController;
import ba.voteparty.controllers.LanguageController;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

public class Utils implements Listener {
	
    /**
     * This is fixed when the class is first initialized and is not read again on each call.
     */
    private static ConfigController configController = Main.getConfigController();
    private static Main plugin; 

	public Utils(Main pl) {
		plugin = pl;
	}

    public static void executeVotePartyCommands() {
        for (String command: configController.getRewardCommands()) {
            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
        }
        if (configController.getSendBroadcast()) {
        	Bukkit.getServer().broadcastMessage(LanguageController.getBroadcast());
        }
    }

    public static void insufficientPermissions(CommandSender sSender, String sCommand) {
    	String message = LanguageController.getGlobalInsufficientPermission();
    	message = message.replace("%COMMAND%", sCommand);
    	sSender.sendMessage(convertColorCodes(message));
    }

    public static String convertColorCodes(String sString) {
    	// '&' marks a color code, so "&a" becomes the green code.
    	return ChatColor.translateAlternateColorCodes('&', sString);
    }


}
