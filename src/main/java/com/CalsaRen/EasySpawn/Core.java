/*
 * Main plugin class. On enable it wires three command executors and three event listeners to
 * itself, then makes sure a config file exists. Every executor and listener receives this instance
 * and reads or writes the shared config through it. pInfo exposes the description's name or
 * version to them.
 */
package com.CalsaRen.EasySpawn;

import com.CalsaRen.EasySpawn.Commands.EasySpawn;
import com.CalsaRen.EasySpawn.Commands.SetSpawn;
import com.CalsaRen.EasySpawn.Commands.Spawn;
import com.CalsaRen.EasySpawn.Events.PlayerJoin;
import com.CalsaRen.EasySpawn.Events.PlayerQuit;
import com.CalsaRen.EasySpawn.Events.PlayerRespawn;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

    // Gets plugin informations, primarily for plugin version and name
    public static String pInfo(Boolean name, Core plugin){
        if(name) {
            PluginDescriptionFile pdfFile = plugin.getDescription();
            return pdfFile.getName();
        }else{
            PluginDescriptionFile pdfFile = plugin.getDescription();
            return pdfFile.getVersion();
        }
    }

    @Override
    public void onEnable() {
        final PluginDescriptionFile pdfFile = this.getDescription();
        registerCommands();
        this.getLogger().info("Initializing plugin " + pdfFile.getName() + " " + pdfFile.getVersion());
        registerEvents();
        // The config is prepared last; the constructors above only store the plugin, and the
        // config is first read when a command or event arrives.
        registerConfig();
        this.getLogger().info(pdfFile.getName() + " has been enabled" + " version " + pdfFile.getVersion());
    }

    @Override
    public void onDisable() {
        final PluginDescriptionFile pdfFile = this.getDescription();
        this.getLogger().info(pdfFile.getName() + " has been disabled" + " version " + pdfFile.getVersion());
    }

    public void registerCommands(){
        // getCommand looks up names declared in plugin.yml, so all three commands must be declared
        // there for setExecutor to have a target.
        getCommand("Spawn").setExecutor(new Spawn(this));
        getCommand("SetSpawn").setExecutor(new SetSpawn(this));
        getCommand("EasySpawn").setExecutor(new EasySpawn(this));
    }

    public void registerEvents(){
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new PlayerJoin(this), this);
        pm.registerEvents(new PlayerQuit(this), this);
        pm.registerEvents(new PlayerRespawn(this), this);
    }

    private void registerConfig(){
        // copyDefaults(true) fills keys missing from the loaded config with the defaults bundled
        // in the jar's config.yml. saveDefaultConfig writes that file to the data folder only if
        // none exists yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }

}
