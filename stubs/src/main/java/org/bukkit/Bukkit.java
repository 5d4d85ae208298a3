/*
 * Stand-in for Bukkit's API, which no registry here serves: the static door to the one server
 * that standin.Host starts.
 */
package org.bukkit;

public final class Bukkit
{
    private static Server server;

    public static Server getServer() { return server; }
    public static void setServer(Server newServer) { server = newServer; }
    public static void broadcastMessage(String message) { server.broadcastMessage(message); }
}
