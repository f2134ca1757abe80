// Stand-in for the Bukkit API: static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public class Bukkit {
    static Server server;

    public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
    /**
     * Only the full name matches here, ignoring case; Bukkit's getPlayer also accepts a name
     * prefix.
     */
    public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
    public static int getMaxPlayers() { return server.maxPlayers; }
    public static String getServerName() { return server.serverName; }
    public static String getMotd() { return server.motd; }
}
