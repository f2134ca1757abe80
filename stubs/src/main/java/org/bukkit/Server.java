// Stand-in for a Minecraft server hosting one plug-in: one world, players and commands typed as console lines.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server, which is an interface implemented by the server software, this is a
 * concrete class that loads one plug-in from plugin.yml and drives it from console lines.
 */
public class Server {
    // The stand-in's own settings
    final World world = new World("world", 0, 64, 0);
    final int maxPlayers = 20;
    final String serverName = "StandInServer";
    final String motd = "A stand-in Minecraft server";
    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final PrintStream out;
    private final JavaPlugin plugin;

    // Reads plugin.yml through the loader, creates the main class and enables it
    public Server(ClassLoader loader, File pluginsFolder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(loader.getResourceAsStream("plugin.yml")));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()), out);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    // Takes console lines until "stop" or the end of input, then disables the plug-in
    public void run(BufferedReader in) throws IOException {
        for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop"); ) {
            String[] w = line.split(" +");
            Player player = w.length > 1 ? players.get(w[1].toLowerCase()) : null;
            try {
                if (w[0].equals("join")) {
                    players.put(w[1].toLowerCase(), player = new Player(w[1], world.getSpawnLocation(), out));
                    broadcast(pluginManager.callEvent(new PlayerJoinEvent(player, w[1] + " joined the game")).getJoinMessage());
                } else if (w[0].equals("quit")) {
                    broadcast(pluginManager.callEvent(new PlayerQuitEvent(player, w[1] + " left the game")).getQuitMessage());
                    players.remove(player.getName().toLowerCase());
                } else if (w[0].equals("move")) {
                    player.moveTo(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                            Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6])), "walked to");
                } else if (w[0].equals("respawn")) {
                    // The respawn location always starts at the world spawn, because players here
                    // have no bed spawn as they can in Bukkit.
                    player.moveTo(pluginManager.callEvent(new PlayerRespawnEvent(player, world.getSpawnLocation()))
                            .getRespawnLocation(), "respawned at");
                } else if (w[0].equals("as")) {
                    dispatch(player, Arrays.copyOfRange(w, 2, w.length));
                } else if (!line.isEmpty()) {
                    dispatch(out::println, w);
                }
            } catch (Exception e) {
                out.println("Error in '" + line + "': " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        plugin.onDisable();
    }

    private void broadcast(String message) {
        if (message != null) out.println("[broadcast] " + message);
    }

    // Hands a command to its executor; false sends the command's usage
    private void dispatch(CommandSender sender, String[] w) {
        Command command = plugin.getCommand(w[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + w[0]);
        } else if (!command.getExecutor().onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length))
                && command.getUsage() != null) {
            sender.sendMessage(command.getUsage().replace("<command>", w[0]));
        }
    }

    // Usage: java -jar <this jar> <plug-in jar>, from the folder that holds plugins/
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        ClassLoader loader = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        new Server(loader, new File("plugins"), out).run(new BufferedReader(new InputStreamReader(System.in)));
    }
}
