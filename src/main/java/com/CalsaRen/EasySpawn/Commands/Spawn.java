/*
 * Handles the spawn command by handing the move itself to SpawnTeleport along with the plugin
 * instance, then reports each outcome through Chat.Format to the target, the sender or both. Only
 * the first argument is read, so any further words are ignored.
 */
package com.CalsaRen.EasySpawn.Commands;

import com.CalsaRen.EasySpawn.Core;
import com.CalsaRen.EasySpawn.Utils.Chat;
import com.CalsaRen.EasySpawn.Utils.SpawnTeleport;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /spawn executor. Without arguments it teleports the player sender to the spawn; with a name it
 * teleports that online player.
 */
public class Spawn implements CommandExecutor {

    /**
     * Passed unchanged to SpawnTeleport on every teleport.
     */
    private Core plugin;

    public Spawn(Core pl){
        plugin = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("Spawn")){
            // Any sender with a name argument may move another player, the console included, since
            // only the no-argument branch requires a Player.
            if(args.length >= 1){
                // Teleporting the named player, if online
                Player target = Bukkit.getPlayer(args[0]);
                // Bukkit.getPlayer gives null when no online player matches the name, and that
                // case stops here before any teleport.
                if(target == null){
                    sender.sendMessage(Chat.Format(ChatColor.RED + "The player " + args[0] + " is not online!"));
                    return true;
                }
                SpawnTeleport.Teleport(target, plugin);
                target.sendMessage(Chat.Format("You have been teleported to the spawn!"));
                // The sender always gets this confirmation as well, so a player who names
                // themselves, as in "spawn Steve" typed by Steve, receives both messages.
                sender.sendMessage(Chat.Format(ChatColor.YELLOW + target.getName() + ChatColor.GREEN
                        + " has been teleported to the spawn!"));
                return true;
            }else if(sender instanceof Player){
                SpawnTeleport.Teleport((Player) sender, plugin);
                sender.sendMessage(Chat.Format("You have been teleported to the spawn!"));
                return true;
            }else{
                sender.sendMessage(Chat.Format(ChatColor.RED + "You must be a player or you must "
                        +"specify a player"));
                // false makes Bukkit print the command's usage text after this message.
                return false;
            }
        }
    // Reached only for a command whose name is not spawn in any case; false then lets the server
    // print that command's usage.
    return false;
    }
}
