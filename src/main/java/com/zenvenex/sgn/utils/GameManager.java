package com.zenvenex.sgn.utils;

import com.zenvenex.sgn.Main;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This holds one round row, loaded once at construction. The fields stay null or 0 if the id is
 * non-numeric, no row matches, or SQL fails.
 */
public class GameManager {

    private String id;
    private String map;
    private String winner;
    private int kills;
    private long began;
    private long end;


    public GameManager(String id){
        this.id = id;
        init();
    }

    public void init(){
        try{
            // gameID is an INT column, so only numeric ids can match a round
            int gameId;
            try {
                gameId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                // map and winner stay null and the times stay 0, which format as the epoch.
                return;
            }
            ResultSet rs = Main.getMySQL().getResult("SELECT * FROM sgRounds WHERE gameID=" + gameId);
            // gameID has no unique key, so only the first matching row is used.
            if(rs.next()){
                map = rs.getString("mapName");
                winner = rs.getString("roundWinner");
                kills = rs.getInt("winnerKills");
                began = rs.getLong("beganIn");
                end = rs.getLong("endIn");
            }
        }catch(SQLException e){
            e.printStackTrace();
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
