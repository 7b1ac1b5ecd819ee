package com.zenvenex.sgn.utils;

import com.zenvenex.sgn.Main;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This holds one round row, loaded once at construction. The fields stay null or 0 if the id is
 * non-numeric or no row matches; an SQL failure is thrown.
 */
public class GameManager {

    private String id;
    private String map;
    private String winner;
    private int kills;
    private long began;
    private long end;


    public GameManager(String id) throws SQLException {
        this.id = id;
        init();
    }

    public void init() throws SQLException {
        // gameID is an INT column, so only numeric ids can match a round
        int gameId;
        try {
            gameId = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            // map and winner stay null and the times stay 0, which format as the epoch.
            return;
        }
        try (ResultSet rs = Main.getMySQL().getResult("SELECT * FROM sgRounds WHERE gameID=" + gameId)) {
            // gameID has no unique key, so only the first matching row is used.
            if(rs.next()){
                map = rs.getString("mapName");
                winner = rs.getString("roundWinner");
                kills = rs.getInt("winnerKills");
                began = rs.getLong("beganIn");
                end = rs.getLong("endIn");
            }
        }
    }

    public String getWinner(){
        return winner;
    }

    public String getMap(){
        return map;
    }

    public int getWinnerKills(){
        return kills;
    }

    public long getBeginIn(){
        return began;
    }

    public long getEndIn(){
        return end;
    }

    /**
     * This returns the id exactly as passed in, not normalized.
     */
    public String getId(){
        return id;
    }
}
