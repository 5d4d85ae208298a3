/*
 * Holds one reward entry: whether it is the default, its chance value, and the command strings it
 * lists, which start as an empty list.
 */
package ba.voteparty.models;

import java.util.ArrayList;

public class Reward {
	private boolean defaultReward;
	private double chance;
	private ArrayList<String> commands = new ArrayList<String>();

	public Reward() {

	}

	//GET
	public boolean getDefault() {
		return defaultReward;
	}
	public double getChance() {
		return chance;
	}
	public ArrayList<String> getCommands() {
		// This returns the stored list itself, so a caller's edits change this reward's commands.
		return commands;
	}

	//SET
	public void setDefault(boolean sDefault) {
		defaultReward = sDefault;
	}
	public void setChance(double sChance) {
		chance = sChance;
	}
	public void setCommands(ArrayList<String> sCommands) {
		commands = sCommands;
	}
}
