/*
 * Holds the running party vote count in memory, where Commands reads and changes it. The count is
 * saved only to config.yml's VoteParty.CurrentVotes, written by saveVoteCount on disable and read
 * back by loadVoteCount on enable.
 */
package ba.voteparty.controllers;

import ba.voteparty.Main;

import org.bukkit.event.Listener;

public class VotePartyController implements Listener
{
    private ConfigController configController = Main.getConfigController();
    private int currentVotes = 0;

    public void increaseVotes(int amount)
    {
        currentVotes += amount;
    }

    public void resetVotes()
    {
        currentVotes = 0;
    }

    public void setVotes(int sVotes)
    {
        currentVotes = sVotes;
    }

    public int getCurrentVotes()
    {
        return currentVotes;
    }

    public void saveVoteCount()
    {
        configController.setCurrentVotes(currentVotes);
    }

    public void loadVoteCount()
    {
        this.currentVotes = configController.getCurrentVotes();
    }
}
