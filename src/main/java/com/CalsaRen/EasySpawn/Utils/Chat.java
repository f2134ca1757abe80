package com.CalsaRen.EasySpawn.Utils;

import org.bukkit.ChatColor;

public class Chat {
    // Variable of the prefix
    public static String prefix = ChatColor.AQUA + "EasySpawn "
            + ChatColor.GREEN + ChatColor.BOLD + "> " + ChatColor.GREEN;
    // Return the message with the plugin prefix in front
    public static String Format(String message) {
        // The prefix ends in green, so message text with no colour of its own shows green.
        return prefix + message;
    }
}
