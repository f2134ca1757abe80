/*
 * Replaces the server's quit announcement with the configured QuitMessage, after
 * PlayerJoin.Broadcast fills in its placeholders and colour codes.
 */
package com.CalsaRen.EasySpawn.Events;

import com.CalsaRen.EasySpawn.Core;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

    private Core plugin;

    public PlayerQuit(Core pl){
        plugin = pl;
    }

    /**
     * The same placeholder rules as the join message apply here, so %name is the leaving player.
     */
    @EventHandler
    public void onPlayerQuit(final PlayerQuitEvent event){
        // Parts relative to the QuitMessage
        event.setQuitMessage(PlayerJoin.Broadcast(event.getPlayer(),
                plugin.getConfig().getString("QuitMessage") ));
    }
}
