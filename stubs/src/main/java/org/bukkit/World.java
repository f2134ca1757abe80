// Stand-in for the Bukkit API: a world with a name and a spawn point.
package org.bukkit;

public class World {
    private final String name;
    private final Location spawn;

    public World(String name, double x, double y, double z) {
        this.name = name;
        spawn = new Location(this, x, y, z);
    }

    public String getName() { return name; }
    public Location getSpawnLocation() { return spawn; }
}
