package com.calritor.unlimitedjar.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connection to the MySQL/MariaDB database that holds the `profiles` table.
 */
public final class MySQL {

    private final String host;
    private final int port;
    private final String database;
    private final String username;
    private final String password;

    private Connection connection;

    public MySQL(String host, int port, String database, String username, String password) {
        this.host = host;
        this.port = port;
        this.database = database;
        this.username = username;
        this.password = password;
    }

    /**
     * Open the connection to the database.
     */
    public void connect() {
        try {
            this.connection = DriverManager.getConnection("jdbc:mysql://" + this.host + ":" + this.port + "/" + this.database,
                    this.username, this.password);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Create the table of finish counts if it does not exist.
     */
    public void createTable() {
        try {
            this.connection.prepareStatement("CREATE TABLE IF NOT EXISTS `profiles` (`uuid` VARCHAR(36), `finished` INT);").executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Close the connection to the database.
     */
    public void disconnect() {
        try {
            this.connection.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the open connection.
     *
     * @return {@link Connection}
     */
    public Connection getConnection() {
        return this.connection;
    }
}
