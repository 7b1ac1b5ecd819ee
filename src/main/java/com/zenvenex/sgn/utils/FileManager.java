/*
 * Reads the plugin's mysql.yml and copies its connection settings into Main's static fields. If
 * the file has no host key, Main's current values are written as defaults first. The settings are
 * then read back and the file is saved again. Main.sharedInstance must be set beforehand, because
 * the path uses the plugin name.
 */
package com.zenvenex.sgn.utils;

import com.zenvenex.sgn.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    public static File getMySQLFile(){
        return new File("plugins/" + Main.sharedInstance.getDescription().getName() + "/mysql.yml");
    }

    public static FileConfiguration getMySQLFileConfiguration(){
        // Reloads from disk on each call; a missing file yields an empty configuration.
        return YamlConfiguration.loadConfiguration(getMySQLFile());
    }

    public static void setDefaultConfig(){
        FileConfiguration mysql = getMySQLFileConfiguration();

        // A missing host is taken to mean the whole file is absent, so all five keys are written.
        if(mysql.getString("host") == null){
            mysql.set("host", Main.host);
            mysql.set("username", Main.username);
            mysql.set("password", Main.password);
            mysql.set("database", Main.db);
            mysql.set("port", Main.port);
            try {
                mysql.save(FileManager.getMySQLFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Main.host = mysql.getString("host");
        Main.username = mysql.getString("username");
        Main.password = mysql.getString("password");
        Main.db = mysql.getString("database");
        // getInt yields 0 if the port key is missing.
        Main.port = mysql.getInt("port");

        try {
            mysql.save(FileManager.getMySQLFile());
        } catch (IOException e) {
        }
    }
}
