// Stand-in for the Bukkit API, which no registry serves: only what GameChecker calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private PluginDescriptionFile description;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    // The server hands the description in before onEnable.
    void init(PluginDescriptionFile description) {
        this.description = description;
        description.getCommands().forEach((name, properties) ->
                commands.put(name, new PluginCommand(properties == null ? null : (String) properties.get("usage"))));
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }
}
