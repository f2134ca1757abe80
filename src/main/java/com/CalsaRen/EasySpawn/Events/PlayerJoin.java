package com.CalsaRen.EasySpawn.Events;

import com.CalsaRen.EasySpawn.Core;
import com.CalsaRen.EasySpawn.Utils.Chat;
import com.CalsaRen.EasySpawn.Utils.SpawnTeleport;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * On join it optionally teleports the player to spawn, then builds the join message, title and
 * chat lines from config with placeholders filled in.
 */
public class PlayerJoin implements Listener {

    private Core plugin;

    public PlayerJoin(Core pl){
        plugin = pl;
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent event){
        final Player player = event.getPlayer();
        // If the player which Joins on the server must spawn when Joins (must be enabled in the config)
        if(plugin.getConfig().getBoolean("ForceSpawn")) {
            SpawnTeleport.Teleport(player, plugin);
        }
        // Parts relative to the JoinMessage and to the WelcomeTitle and WelcomeSubtitle
        event.setJoinMessage(Broadcast(player, plugin.getConfig().getString("JoinMessage")));
        player.sendTitle(Broadcast(player, plugin.getConfig().getString("WelcomeTitle")),
                Broadcast(player, plugin.getConfig().getString("WelcomeSubtitle")));

        // Parts relative to the WelcomeChatMessage
        List<String> welcomeMessages = plugin.getConfig().getStringList("WelcomeChatMessage");
        // Starting from 0, repeater sends the entries in list order. A missing or empty list sends
        // nothing.
        repeater(player, welcomeMessages, 0);
    }
    // Method for translating and showing the welcome chat message
    void repeater(Player player, List<String> message, int i){
        // Iteration of i
        i++;
        // Maximum size of the list
        int max = message.size();
        // If not exceeding the maximum size the list must carry on iterating and showing the messages
        // one by one, using the index before the increment
        if (max >= i) {
            // i has already been incremented, so i - 1 is the current entry. For 3 lines, i runs
            // 1, 2 and 3 and stops at 4, and the recursion depth equals the list length.
            player.sendMessage(Broadcast(player, message.get(i - 1)));
            // Recurse for the next message
            repeater(player, message, i);
        }
    }
    // Method for replacing placeholders and colour codes in a message
    public static String Broadcast(Player player, String message){
        // Translate placeholders
        message = message.replaceAll("%plprefix", Chat.prefix);
        // replaceAll reads both of its arguments as regex syntax, while the replace calls below
        // take theirs literally.
        message = message.replaceAll("%name", player.getName());
        message = message.replaceAll("%pmax", ""+Bukkit.getMaxPlayers());
        message = message.replaceAll("%pcount", ""+Bukkit.getOnlinePlayers().size());
        message = message.replace("%server", ""+Bukkit.getServerName());
        message = message.replace("%motd", ""+Bukkit.getMotd());
        // Colour codes are translated last, so '&' codes inside substituted values such as the
        // MOTD also become colours.
        message = ChatColor.translateAlternateColorCodes('&', message);
        return message;
    }


}
