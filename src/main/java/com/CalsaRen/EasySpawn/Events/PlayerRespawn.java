package com.CalsaRen.EasySpawn.Events;

import com.CalsaRen.EasySpawn.Core;
import com.CalsaRen.EasySpawn.Utils.SpawnTeleport;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class PlayerRespawn implements Listener {

    private Core plugin;

    public PlayerRespawn(Core pl){
        plugin = pl;
    }

    @EventHandler
    public void onPlayerRespawn(final PlayerRespawnEvent event){
        // If the player which Respawn from death must spawn when Respawns (must be enabled in the config)
        if(plugin.getConfig().getBoolean("TeleportOnRespawn")){
            // Teleport already moves the player. Setting the same location as the respawn location
            // is what decides where the server places the player once respawn completes.
            Location loc = SpawnTeleport.Teleport(event.getPlayer(), plugin);
            event.setRespawnLocation(loc);
            event.getPlayer().teleport(loc);
        }
    }
}
