/*
 * Stand-in for Bukkit's API, which no registry here serves: the static door to the one server
 * that standin.Host starts.
 */
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class Bukkit
{
    private static Server server;

    public static Server getServer() { return server; }
    public static void setServer(Server newServer) { server = newServer; }
    public static void broadcastMessage(String message) { server.broadcastMessage(message); }

    /** Each name has a stable UUID made from it, as on a server in offline mode. */
    public static OfflinePlayer getOfflinePlayer(String name)
    {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return () -> uuid;
    }
}
