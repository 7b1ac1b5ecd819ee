/*
 * Plugin entry point: on enable it publishes itself as a static instance, registers the check
 * command, loads MySQL settings from mysql.yml into the static connection fields, opens the shared
 * connection and creates the sgRounds table. Other classes reach the connection and chat prefix
 * through the static getters.
 */
package com.zenvenex.sgn;

import com.zenvenex.sgn.commands.CheckCommand;
import com.zenvenex.sgn.sql.MySQL;
import com.zenvenex.sgn.utils.FileManager;

import java.text.SimpleDateFormat;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main sharedInstance = null;

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM / HH:mm");
    public static String PREFIX = "§8▎ §c§lGame Checker §8▏ ";

    static MySQL mySQL;
    public static String host = "localhost";
    public static String username = "root";
    public static String password = "YourSafePass123";
    public static String db = "YourDatabase";
    public static int port = 3306;


    public void onEnable() {
        // Set first, because FileManager builds the config path from this instance's plugin name.
        sharedInstance = this;
        registerCommands();
        // Must run before the credentials are built, so the file's values replace these defaults.
        FileManager.setDefaultConfig();
        MySQL.MySQLCredentials mySQLCredentials = new MySQL.MySQLCredentials(host, port, username, password, db);
        mySQL = new MySQL(mySQLCredentials);
        mySQL.openConnection();
        if(mySQL.isConnected()){
            mySQL.update("CREATE TABLE IF NOT EXISTS sgRounds(gameID INT, mapName VARCHAR(16), roundWinner VARCHAR(16), beganIn LONG, endIn LONG, winnerKills INT)");
        }
    }

    private void registerCommands() {
        getCommand("check").setExecutor(new CheckCommand());
    }

    public static String getPrefix(){
        return PREFIX;
    }

    public static MySQL getMySQL(){
        return mySQL;
    }
}
