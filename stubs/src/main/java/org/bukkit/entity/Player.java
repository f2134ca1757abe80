// Stand-in for the Bukkit API: an online player; what reaches the player is printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private Location location;

    public Player(String name, Location location, PrintStream out) {
        this.name = name;
        this.location = location;
        this.out = out;
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle) {
        out.println("[" + name + " title] " + title + " / " + subtitle);
    }

    public boolean teleport(Location to) {
        moveTo(to, "teleported to");
        return true;
    }

    // Used by the stand-in server for walking and respawning
    public void moveTo(Location to, String how) {
        location = to;
        out.println("[" + name + "] " + how + " " + to);
    }
}
