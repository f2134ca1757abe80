/*
 * Stores a spawn point in the plugin config for /setspawn, which SpawnTeleport later reads back.
 * With three or more arguments, the first three are parsed as coordinates and x and z are shifted
 * to block centres. Otherwise a player sender's own position and facing are stored. Each
 * successful branch saves the config to disk right away.
 */
package com.CalsaRen.EasySpawn.Commands;

import com.CalsaRen.EasySpawn.Core;
import com.CalsaRen.EasySpawn.Utils.Chat;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {

    private Core plugin;

    public SetSpawn(Core pl){
        plugin = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("SetSpawn")){
            // Command parameters directly from player
            if (args.length >= 3) {
                try{
                    // Forcing conversion from string to double
                    double x = Double.parseDouble(args[0]) + 0.5;
                    double y = Double.parseDouble(args[1]);
                    double z = Double.parseDouble(args[2]) + 0.5;
                    // Setting X, Y and Z values of location from command parameters
                    plugin.getConfig().set("SpawnX", x);
                    plugin.getConfig().set("SpawnY", y);
                    plugin.getConfig().set("SpawnZ", z);
                    plugin.saveConfig();
                    // Displaying direct player message
                    sender.sendMessage(Chat.Format("Spawn has been set to location: " + ChatColor.YELLOW + x
                            + " " + y + " " + z));
                } catch (NumberFormatException e) {
                    // All three values are parsed before any is set, so one bad argument aborts
                    // the whole update and no partial coordinate set is stored.
                    sender.sendMessage(Chat.Format(ChatColor.RED + "Try to type numbers as a coordinates!"));
                }
                return true;
            }else{

                // Setting and saving X, Y and Z and Yaw and Pitch values of location
                // with a simple command
                if(sender instanceof Player){
                    // This branch is also reached with one or two arguments, which are then
                    // ignored; the player's position is stored unchanged, without the 0.5
                    // centring.
                    Location spawn = ((Player) sender).getLocation();
                    plugin.getConfig().set("SpawnX", spawn.getX());
                    plugin.getConfig().set("SpawnY", spawn.getY());
                    plugin.getConfig().set("SpawnZ", spawn.getZ());
                    plugin.getConfig().set("SpawnYaw", spawn.getYaw());
                    plugin.getConfig().set("SpawnPitch", spawn.getPitch());
                    plugin.saveConfig();
                    sender.sendMessage(Chat.Format("The spawn was set to your current location!"));
                    return true;
                }else{
                    sender.sendMessage(Chat.Format(ChatColor.RED + "You must be a player or you must "
                            +"specify the coordinates"));
                    // Returning false makes Bukkit also show the command's usage text to the
                    // console or other non-player sender.
                    return false;
                }
            }
        }
    return false;
    }
}
