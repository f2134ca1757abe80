// Stand-in for the Bukkit API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private Logger logger;
    private FileConfiguration config;

    // Called by the stand-in server before onEnable
    public void init(Server server, PluginDescriptionFile description, File dataFolder, PrintStream out) {
        this.server = server;
        this.description = description;
        configFile = new File(dataFolder, "config.yml");
        logger = new Logger(description.getName(), null) {
            @Override
            public void log(LogRecord record) {
                out.println("[" + getName() + "] " + record.getMessage());
            }
        };
        description.getCommands().forEach((name, declared) -> commands.put(name.toLowerCase(),
                new Command(name, declared == null ? null : (String) declared.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }
    public Logger getLogger() { return logger; }

    // The command declared in plugin.yml under this name in any case, or null
    public Command getCommand(String name) { return commands.get(name.toLowerCase()); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"), configFile);
        }
        return config;
    }

    /**
     * A failed write throws UncheckedIOException here, whereas Bukkit's saveConfig catches the
     * IOException and logs it as severe.
     */
    public void saveConfig() {
        getConfig().save(configFile);
    }

    // Copies the bundled config.yml only when the data folder has none
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            // Without a bundled config.yml, the null stream makes Files.copy throw
            // NullPointerException; Bukkit throws IllegalArgumentException for a missing embedded
            // resource.
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
