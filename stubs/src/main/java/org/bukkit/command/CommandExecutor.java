/*
 * Stand-in for Bukkit's CommandExecutor: what a plug-in command hands its input to.
 */
package org.bukkit.command;

public interface CommandExecutor
{
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
