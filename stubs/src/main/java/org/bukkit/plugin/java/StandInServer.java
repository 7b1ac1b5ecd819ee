// Stand-in for the Minecraft server, a host that is not rebuilt: it loads the plug-in that
// plugin.yml names and runs the commands typed on standard input.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public class StandInServer {

    private final JavaPlugin plugin;

    /**
     * Loads and enables the plug-in, as a server does at its start.
     */
    public StandInServer() throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugin.onEnable();
    }

    /**
     * Runs a command line, without its leading "/", for the sender.
     */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Player player = message -> System.out.println("[to player] " + message);
        CommandSender console = message -> System.out.println("[to console] " + message);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/")) {
                server.dispatch(player, line.substring(1));
            } else if (!line.isBlank()) {
                server.dispatch(console, line);
            }
        }
    }
}
