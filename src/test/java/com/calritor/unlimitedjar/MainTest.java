/*
 * Starts the plug-in without a config.yml and checks that stopping the server removes the clay and
 * wool of both running runs, four blocks in all.
 */
package com.calritor.unlimitedjar;

import static com.calritor.unlimitedjar.TestServer.blocks;
import static com.calritor.unlimitedjar.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import server.Console;

class MainTest {

    @Test
    void disablingClearsTheBlocksOfRunningRuns() throws Exception {
        TestServer.start();
        run("join Steve", "Steve /ujar", "join Alex world 50 64 50", "Alex /ujar");
        assertEquals(4, blocks("world", null).size());

        Console.stop();

        assertTrue(blocks("world", null).isEmpty());
    }
}
