/*
 * Tests the GameChecker plug-in end to end. Each case enables it through StandInServer, which
 * reads plugin.yml and calls onEnable. Each case then dispatches command lines and compares the
 * messages a lambda sender collected. Cases point the plug-in at a local MySQL database named test
 * through mysql.yml, and they set up rows through their own JDBC connection. Case 2 relies on the
 * sgRounds table that case 1 creates.
 */
package com.zenvenex.sgn;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.yaml.snakeyaml.Yaml;

// Main's connection fields are static, so the first-run case goes first.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameCheckerTest {

    static final File MYSQL_YML = new File("plugins/GameChecker/mysql.yml");

    /**
     * A connection separate from the plug-in's, used only to set up and inspect tables.
     */
    static Connection database() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "");
    }

    static StandInServer enableWithTestDatabase() throws Exception {
        // Written before the server is built, because enabling reads this file; '' makes the
        // password an empty string rather than a YAML null.
        Files.writeString(MYSQL_YML.toPath(), "host: 127.0.0.1\nport: 3306\nusername: root\npassword: ''\ndatabase: test\n");
        return new StandInServer();
    }

    static String run(StandInServer server, boolean player, String line) {
        List<String> sent = new ArrayList<>();
        // The list's add method becomes a Player or a plain CommandSender, chosen by the cast, so
        // every message sent is kept in order.
        server.dispatch(player ? (Player) sent::add : (CommandSender) sent::add, line);
        return String.join("\n", sent);
    }

    /** What a player is sent for a row of sgRounds, in its column order. */
    static String shown(String id, Object[] row) {
        // Columns are read by index: 1 map, 2 winner, 5 kills, and 3 and 4 as start and end times
        // in milliseconds.
        String line = Main.getPrefix() + "§8➟ §7";
        return String.join("\n", Main.getPrefix() + "§8§m--------------", line + "ID: §f" + id, line + "Map: §f" + row[1],
                line + "Winner: §f" + row[2], line + "Kills: §f" + row[5], line + "Began: §f" + Main.DATE_FORMAT.format(new Date((long) row[3])),
                line + "End: §f" + Main.DATE_FORMAT.format(new Date((long) row[4])), Main.getPrefix() + "§8§m--------------");
    }

    @Test
    @Order(1)
    void enablingWritesDefaultsThenConnectsAndCreatesTable() throws Exception {
        // Removing the file and the table forces a first run, so enabling must write the defaults
        // and fail to connect.
        MYSQL_YML.delete();
        try (Connection db = database()) {
            db.createStatement().execute("DROP TABLE IF EXISTS sgRounds");
            StandInServer server = new StandInServer();
            assertEquals(Map.of("host", "localhost", "username", "root", "password", "YourSafePass123", "database", "YourDatabase", "port", 3306),
                    new Yaml().load(Files.readString(MYSQL_YML.toPath())));
            assertFalse(Main.getMySQL().isConnected());
            assertEquals(Main.getPrefix() + "§cThe id §e7 §ccould not be read.", run(server, true, "check 7"));

            // Enabling again with the test credentials must leave Main's static MySQL connected
            // and sgRounds created.
            enableWithTestDatabase();
            assertTrue(Main.getMySQL().isConnected());
            assertTrue(db.getMetaData().getTables(null, null, "sgRounds", null).next());
        }
    }

    @Test
    @Order(2)
    void checkShowsOneRoundToPlayersOnly() throws Exception {
        StandInServer server = enableWithTestDatabase();
        Object[] first = {7, "Breeze", "Steve", 1765000000000L, 1765000900000L, 5};
        Object[] second = {8, "Tundra", "Alex", 1765090000000L, 1765093600000L, 12};
        try (Connection db = database()) {
            // Clearing ids 7, 8 and 9 lets reruns insert again and keeps 9 absent.
            db.createStatement().execute("DELETE FROM sgRounds WHERE gameID IN (7, 8, 9)");
            PreparedStatement insert = db.prepareStatement("INSERT INTO sgRounds VALUES (?, ?, ?, ?, ?, ?)");
            for (Object[] row : List.of(first, second)) {
                for (int i = 0; i < row.length; i++) {
                    insert.setObject(i + 1, row[i]);
                }
                insert.executeUpdate();
            }
        }
        assertEquals(shown("7", first), run(server, true, "check 7"));
        assertEquals(shown("8", second), run(server, true, "check 8"));
        // 007 finds row 7 but is shown as typed, since the expected text uses the argument, not
        // the stored id.
        assertEquals(shown("007", first), run(server, true, "check 007"));
        for (String id : List.of("9", "abc")) {
            // A non-numeric id gets the same message as a missing one.
            assertEquals(Main.getPrefix() + "§cThe id §e" + id + " §cdoes not exist.", run(server, true, "check " + id));
        }
        assertEquals(Main.getPrefix() + "§cUsage: /check <Game ID>", run(server, true, "check"));
        assertEquals("§cOnly players can use this command.", run(server, false, "check 7"));
    }
}
