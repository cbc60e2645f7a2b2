/*
 * All tests share one plug-in whose config.yml lists only three worlds, so the action-bar counter
 * stays on and runs finish after the default five jumps.
 */
package com.calritor.unlimitedjar.listener;

import static com.calritor.unlimitedjar.TestServer.blocks;
import static com.calritor.unlimitedjar.TestServer.jump;
import static com.calritor.unlimitedjar.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calritor.unlimitedjar.TestServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import server.Console;

/**
 * Jumping on, falling off and leaving, with the action bar and the finish firework; each test has
 * its own world.
 */
class PlayerMoveListenerTest {

    @BeforeAll
    static void start() throws Exception {
        TestServer.start("enabled:", "  worlds: [world, fall, leave]");
    }

    @Test
    void jumpsAreCountedUntilTheFinish() throws Exception {
        assertTrue(run("join Steve", "Steve /ujar").contains("[Steve] ACTION_BAR: §cYou now have §60 §cjumps!"));
        Block clay = blocks("world", Material.STAINED_CLAY).get(0);
        Block wool = blocks("world", Material.WOOL).get(0);

        String out = jump("Steve", "world");

        // Each jump clears the old clay, turns the reached wool into clay and sets one new wool,
        // so a run keeps one of each.
        assertEquals(Material.AIR, clay.getType());
        assertEquals(Material.STAINED_CLAY, wool.getType());
        assertEquals(1, blocks("world", Material.WOOL).size());
        assertTrue(out.contains("[Steve] sound: BLOCK_NOTE_PLING") && out.contains("ACTION_BAR: §cYou now have §61 §cjumps!"));

        // Jumps two to five reach the finish; only the last output is kept and checked.
        for (int i = 2; i <= 5; i++) {
            out = jump("Steve", "world");
        }

        Location at = Console.player("Steve").getLocation();
        // At the finish the player stands on quartz, and exactly one firework spawns at their
        // location.
        assertEquals(Material.QUARTZ_BLOCK, at.clone().subtract(0, 1, 0).getBlock().getType());
        assertEquals(1, out.split("firework at ").length - 1);
        assertTrue(out.contains("firework at " + at + ": [")
                && out.contains("[CONSOLE] runs: say You won")
                && out.contains("[Steve] ACTION_BAR: §cYou won with §65 §cjumps!"));
        // The run is over, so moving again prints nothing, and only the quartz block is left.
        assertEquals("", run("Steve move " + at.getX() + " " + at.getY() + " " + at.getZ()));
        assertEquals(1, blocks("world", null).size());
    }

    @Test
    void fallingOffEndsTheRun() throws Exception {
        run("join Fred fall", "Fred /ujar");

        // Dropping to y 60, below the current location, stops the run, removes both blocks and
        // lets /ujar start anew.
        assertTrue(run("Fred move 0.5 60 0.5").contains("[Fred] sound: BLOCK_NOTE_BASS"));
        assertTrue(blocks("fall", null).isEmpty());
        assertTrue(run("Fred /ujar").contains("[Fred] sound: BLOCK_LAVA_POP"));
    }

    @Test
    void quittingEndsTheRun() throws Exception {
        // Quitting must clear the run's blocks and its entry, since a rejoined Gus can start a new
        // run with two blocks.
        run("join Gus leave", "Gus /ujar", "Gus quit");

        assertTrue(blocks("leave", null).isEmpty());
        run("join Gus leave", "Gus /ujar");
        assertEquals(2, blocks("leave", null).size());
    }
}
