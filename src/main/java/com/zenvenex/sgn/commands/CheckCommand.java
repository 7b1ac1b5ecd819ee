/*
 * Handles /check for players: it parses the first argument as a numeric game id and queries
 * sgRounds for that id. If a row exists, it prints the round's map, winner, kills and start and
 * end times between separator lines. Non-numeric or unmatched ids get a not-found message, and SQL
 * errors get a read-failure message. Every path returns true, so Bukkit never adds its own usage
 * text.
 */
package com.zenvenex.sgn.commands;

import com.zenvenex.sgn.Main;
import com.zenvenex.sgn.utils.GameManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckCommand implements CommandExecutor{

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and other non-player senders are refused before any database access.
        if(!(sender instanceof Player)){
            sender.sendMessage("§cOnly players can use this command.");
            return true;
        }

        Player p = (Player) sender;

        if(args.length == 0){
            p.sendMessage(Main.getPrefix() + "§cUsage: /check <Game ID>");
        }else{
            // gameID is an INT column, so only numeric ids can match a round
            int gameId;
            try {
                gameId = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                p.sendMessage(Main.getPrefix() + "§cThe id §e" + args[0] + " §cdoes not exist.");
                return true;
            }
            // The id is an int, so the query text holds only digits; try-with-resources closes the
            // result set.
            try (ResultSet rs = Main.getMySQL().getResult("SELECT * FROM sgRounds WHERE gameID=" + gameId)) {
                if(rs.next()){
                    // GameManager runs the same query again to fill its fields, so this row only
                    // serves as the existence check.
                    GameManager gm = new GameManager(args[0]);
                    p.sendMessage(Main.getPrefix() + "§8§m--------------");
                    p.sendMessage(Main.getPrefix() + "§8➟ §7ID: §f" + gm.getId());
                    p.sendMessage(Main.getPrefix() + "§8➟ §7Map: §f" + gm.getMap());
                    p.sendMessage(Main.getPrefix() + "§8➟ §7Winner: §f" + gm.getWinner());
                    p.sendMessage(Main.getPrefix() + "§8➟ §7Kills: §f" + gm.getWinnerKills());
                    // Date treats the stored value as milliseconds since the epoch, shown in the
                    // server's default time zone.
                    p.sendMessage(Main.getPrefix() + "§8➟ §7Began: §f" + Main.DATE_FORMAT.format(new Date(gm.getBeginIn())));
                    p.sendMessage(Main.getPrefix() + "§8➟ §7End: §f" + Main.DATE_FORMAT.format(new Date(gm.getEndIn())));
                    p.sendMessage(Main.getPrefix() + "§8§m--------------");
                }else{
                    p.sendMessage(Main.getPrefix() + "§cThe id §e" + args[0] + " §cdoes not exist.");
                }
            } catch (SQLException e) {
                // Also catches SQLException thrown by the GameManager constructor.
                e.printStackTrace();
                p.sendMessage(Main.getPrefix() + "§cThe id §e" + args[0] + " §ccould not be read.");
            }
        }
        return true;
    }
}
