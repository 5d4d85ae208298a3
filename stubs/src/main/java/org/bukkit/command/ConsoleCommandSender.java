/*
 * Stand-in for Bukkit's console sender: holds every permission and prints what it is sent.
 */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender
{
    public String getName() { return "console"; }
    public boolean hasPermission(String permission) { return true; }

    public void sendMessage(String message)
    {
        System.out.println("[to console] " + message);
    }
}
