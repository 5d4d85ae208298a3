/*
 * Stand-in for Bukkit's Player: an online player holding the permissions it joined with. What it
 * is sent is printed on standard output.
 */
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
    private final String name;
    private final List<String> permissions;

    public Player(String name, List<String> permissions)
    {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() { return name; }

    public boolean hasPermission(String permission)
    {
        return permissions.stream().anyMatch(permission::equalsIgnoreCase);
    }

    public void sendMessage(String message)
    {
        System.out.println("[to " + name + "] " + message);
    }

    public boolean performCommand(String commandLine)
    {
        return Bukkit.getServer().dispatchCommand(this, commandLine);
    }
}
