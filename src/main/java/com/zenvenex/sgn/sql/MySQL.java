/*
 * Holds one MySQL connection built from a credentials record and runs SQL text on it;
 * openConnection must run first, since update and getResult use that shared connection. Errors
 * from opening and from updating are only printed, so callers learn of a failure through
 * isConnected.
 */
package com.zenvenex.sgn.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {

    private final MySQLCredentials credentials;
    private Connection connection;

    public MySQL(MySQLCredentials credentials){
        this.credentials = credentials;
    }

    public void openConnection(){
        try {
            connection = DriverManager.getConnection("jdbc:mysql://" + credentials.host() + ":" + credentials.port() + "/" + credentials.database(),
                    credentials.username(), credentials.password());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean isConnected(){
        try {
            return connection != null && !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    public void update(String query){
        try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(query);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public ResultSet getResult(String query) throws SQLException {
        if (!isConnected()) {
            throw new SQLException("Not connected");
        }
        Statement statement = connection.createStatement();
        // The statement closes once the caller closes the returned ResultSet, so the caller must
        // close it; a failed query closes the statement below instead.
        statement.closeOnCompletion();
        try {
            return statement.executeQuery(query);
        } catch (SQLException e) {
            statement.close();
            throw e;
        }
    }

    public record MySQLCredentials(String host, int port, String username, String password, String database) {
    }
}
