// Stand-in for the Bukkit API: what plugin.yml declares.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }
    /**
     * Missing keys throw NullPointerException here; Bukkit rejects them with
     * InvalidDescriptionException.
     */
    public String getName() { return yml.get("name").toString(); }
    public String getVersion() { return yml.get("version").toString(); }
    public String getMain() { return yml.get("main").toString(); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
    }
}
