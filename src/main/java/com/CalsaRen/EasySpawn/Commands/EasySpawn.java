/*
 * Answers the /easyspawn command with text only. With no arguments it shows an info screen with
 * the plugin's name and version and the list of commands; "help" as the first argument sends a
 * help link, and any other first argument sends a syntax hint. It reads nothing but the plugin
 * description, through Core.pInfo, and changes no state.
 */
package com.CalsaRen.EasySpawn.Commands;

import com.CalsaRen.EasySpawn.Core;
import com.CalsaRen.EasySpawn.Utils.Chat;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class EasySpawn implements CommandExecutor {
    private Core plugin;

    public EasySpawn(Core pl){
        plugin = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("EasySpawn")){
            if(args.length == 0) {
                // The header line has the form ----------<name version>----------, with grey
                // dashes, a green name and a red version; pInfo(true) yields the name and
                // pInfo(false) the version.
                sender.sendMessage(ChatColor.GRAY + "   " + "----------" + ChatColor.GOLD + ChatColor.BOLD + "<"
                        + ChatColor.GREEN + Core.pInfo(true, plugin) + " " + ChatColor.RED
                        + Core.pInfo(false, plugin) + ChatColor.GOLD + ChatColor.BOLD + ">"
                        + ChatColor.GRAY + "----------" + "   ");
                sender.sendMessage(" ");
                sender.sendMessage("  - Plugin by ExampleDev");
                sender.sendMessage(ChatColor.RED + "  - You can send me ideas to improve the plugin at: ");
                sender.sendMessage(ChatColor.AQUA + "    https://plugin.example/ideas");
                sender.sendMessage("   ");
                sender.sendMessage(ChatColor.GREEN + " Available commands: ");
                sender.sendMessage(ChatColor.GOLD + "  /setspawn " + ChatColor.GREEN
                        + "or " + ChatColor.GOLD+ "/setspawn <x> <y> <z>");
                sender.sendMessage(ChatColor.GOLD + "  "
                        + "/spawn" + ChatColor.GREEN + " or " + ChatColor.GOLD + "/spawn [player]");
                sender.sendMessage(ChatColor.GOLD + "  " + "/easyspawn help");
                sender.sendMessage(ChatColor.RED + "If you have problem after installing a new version of the plugin"
                        + " \n try to remove the config file");
            }else if(args.length >= 1){
                // Only the first argument is checked and later ones are ignored, so /easyspawn
                // help foo still gets the help line.
                if(args[0].equalsIgnoreCase("help")) {
                    sender.sendMessage(Chat.Format(
                            "You can get help at " + ChatColor.AQUA + "https://plugin.example/help"));
                }else{
                    sender.sendMessage(Chat.Format(ChatColor.RED + "Invalid syntax, type" + ChatColor.YELLOW + " "
                            + "/easyspawn help " + ChatColor.RED + "for help"));
                }
            }
            // Returning true for every matched call keeps Bukkit from also printing the command's
            // usage text, even after the invalid-syntax reply.
            return true;
        } else {
            return false;
        }
    }
}
