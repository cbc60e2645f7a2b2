/*
 * Drops the profiles table before enabling the plug-in with sql on, so the table found afterwards
 * was created at enable. Finishes are then counted through JumpAndRunAPI.getFinished for one
 * player across two runs.
 */
package com.calritor.unlimitedjar.sql;

import static com.calritor.unlimitedjar.TestServer.jump;
import static com.calritor.unlimitedjar.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calritor.unlimitedjar.Main;
import com.calritor.unlimitedjar.TestServer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import server.Console;

/**
 * Needs the MariaDB that .ci/run starts, with the user ujar on the database UnlimitedJumpAndRun.
 */
class MySQLTest {

    @Test
    void finishesAreCountedPerPlayer() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/UnlimitedJumpAndRun", "ujar", "ujar")) {
            connection.prepareStatement("DROP TABLE IF EXISTS `profiles`;").executeUpdate();
        }
        TestServer.start("sql:", "  enable: true", "  username: ujar", "  password: ujar");
        Connection connection = Main.getInstance().getMysql().getConnection();
        assertTrue(connection.getMetaData().getTables(null, null, "profiles", null).next());

        run("join Steve", "Steve /ujar");
        String uuid = Console.player("Steve").getUniqueId().toString();
        // Before any finish the count is 0, unlike the -1 of an unknown UUID below.
        assertEquals(0, JumpAndRunAPI.getInstance().getFinished(uuid));

        for (int finish = 1; finish <= 2; finish++) {
            // Five jumps meet the default finish.jumps of 5, so each pass adds one finish.
            for (int i = 0; i < 5; i++) {
                jump("Steve", "world");
            }
            assertEquals(finish, JumpAndRunAPI.getInstance().getFinished(uuid));
            run("Steve move 0.5 0 0.5", "Steve /ujar");
        }
        assertEquals(-1, JumpAndRunAPI.getInstance().getFinished(UUID.randomUUID().toString()));

        // Stopping the server must close the plug-in's connection.
        Console.stop();
        assertTrue(connection.isClosed());
    }
}
