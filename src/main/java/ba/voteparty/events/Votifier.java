/*
 * Handles each vote that Votifier reports by recording the voter through VoteController, adding
 * one vote to their stored data under the UUID found for the name, and adding one to the
 * server-wide party counter. When that counter reaches the configured target, the party reward
 * commands run and the counter goes back to zero.
 */
package ba.voteparty.events;

import ba.voteparty.Main;
import ba.voteparty.controllers.ConfigController;
import ba.voteparty.controllers.PlayerDataController;
import ba.voteparty.controllers.VoteController;
import ba.voteparty.controllers.VotePartyController;
import ba.voteparty.utilities.Utils;

import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Votifier implements Listener {
	
    /**
     * These are read from Main once, when the listener is constructed, and are not looked up again
     * for each vote.
     */
    private ConfigController configController = Main.getConfigController();
	private VotePartyController votePartyController = Main.getVotePartyController();
	private VoteController voteController = Main.getVoteController();
	private PlayerDataController playerDataController = Main.getPlayerDataController();


    @EventHandler
    public void onPlayerVote(VotifierEvent event) {
    	String username = event.getVote().getUsername();
        voteController.playerVoted(username);
    	playerDataController.increaseVotes(Bukkit.getOfflinePlayer(username).getUniqueId().toString(), username, 1);
    	votePartyController.increaseVotes(1);
    	
    	// The check uses >= so a counter already past the target still triggers. With a target of
    	// 50, the 50th vote runs the rewards and resets the count.
    	if (votePartyController.getCurrentVotes() >= configController.getVotePartyNumber()) {
    		Utils.executeVotePartyCommands();
    		votePartyController.resetVotes();
    	}
    }
}
