/*
 * Holds one player's username, lifetime vote total and vote points, starting at an empty name and
 * zeros. The increase methods add to the current value, so a negative amount lowers it.
 */
package ba.voteparty.models;

public class PlayerData {

    public PlayerData() {

    }

    private String username = "";
    private int totalVotes = 0;
    private int votePoints = 0;

    //GET
    public String getUsername() {
        return username;
    }
    public int getTotalVotes() {
        return totalVotes;
    } 
    public int getVotePoints() {
        return votePoints;
    } 

    //SET
    public void setUsername(String nUsername) {
        username = nUsername;
    }
    public void setTotalVotes(int votes) {
        totalVotes = votes;
    }
    public void setVotePoints(int points) {
        votePoints = points;
    }

    //INCREASE
    public void increaseTotalVotes(int amount) {
        totalVotes = totalVotes + amount;
    } 
    public void increaseVotePoints(int amount) {
        // Points are kept apart from totalVotes, so raising one leaves the other unchanged.
        votePoints = votePoints + amount;
    } 
    
}
