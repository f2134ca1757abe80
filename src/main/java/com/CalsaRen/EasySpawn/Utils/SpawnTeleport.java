/*
 * Builds the spawn location from the config, falling back value by value to the player's current
 * world spawn. It teleports the player there and returns the location, so the respawn listener can
 * also set it as the respawn point.
 */
package com.CalsaRen.EasySpawn.Utils;

import com.CalsaRen.EasySpawn.Core;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SpawnTeleport {
    public static Location Teleport(Player player, Core plugin){
        // Fallbacks are the world spawn centred on its block, with yaw 90 and pitch 0; for
        // example, a world spawn at 0, 70, 0 gives 0.5, 70.0, 0.5.
        double x = player.getWorld().getSpawnLocation().getX() + 0.5;
        double y = player.getWorld().getSpawnLocation().getY();
        double z = player.getWorld().getSpawnLocation().getZ() + 0.5;
        float yaw = 90;
        float pitch = 0;
        // The world is always the player's current one, so stored coordinates apply in whichever
        // world the player is in.
        String world = player.getWorld().getName();
        // Use the configured spawn values where they are valid numbers
        if(Checker.isDouble(plugin.getConfig().getString("SpawnX"))) {
            x = Checker.buildDouble(plugin.getConfig().getString("SpawnX"));
        }
        if(Checker.isDouble(plugin.getConfig().getString("SpawnY"))) {
            y = Checker.buildDouble(plugin.getConfig().getString("SpawnY"));
        }
        if(Checker.isDouble(plugin.getConfig().getString("SpawnZ"))) {
            z = Checker.buildDouble(plugin.getConfig().getString("SpawnZ"));
        }
        if(Checker.isFloat(plugin.getConfig().getString("SpawnYaw"))) {
            yaw = Checker.buildFloat(plugin.getConfig().getString("SpawnYaw"));
        }
        if(Checker.isFloat(plugin.getConfig().getString("SpawnPitch"))) {
            pitch = Checker.buildFloat(plugin.getConfig().getString("SpawnPitch"));
        }
        // Set the parameters to the new location
        Location loc = new Location(Bukkit.getWorld(world), x, y, z);
        // The constructor used here takes only x, y and z, so pitch and yaw are set afterwards.
        loc.setPitch(pitch);
        loc.setYaw(yaw);
        // Teleport the player to the new location
        player.teleport(loc);
        return loc;
    }
}
