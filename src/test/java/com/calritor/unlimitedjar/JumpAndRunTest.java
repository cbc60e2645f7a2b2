/*
 * All tests share one enabled plug-in whose config.yml enables four worlds, turns the action-bar
 * block counter off and ends a run after one jump; the running helper reads JumpAndRun's static
 * map.
 */
package com.calritor.unlimitedjar;

import static com.calritor.unlimitedjar.TestServer.blocks;
import static com.calritor.unlimitedjar.TestServer.jump;
import static com.calritor.unlimitedjar.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import server.Console;

/**
 * Starting and ending runs; each test has its own world.
 */
class JumpAndRunTest {

    @BeforeAll
    static void start() throws Exception {
        TestServer.start("enabled:", "  worlds: [world, plates, travel, finish]", "actionbar:", "  blockcounter:",
                "    enable: false", "finish:", "  jumps: 1");
    }

    private static boolean running(String name) {
        return JumpAndRun.getJumpAndRuns().containsKey(Console.player(name).getUniqueId());
    }

    @Test
    void ujarStartsOneRunInAnEnabledWorld() throws Exception {
        String out = run("join Steve", "Steve /ujar");

        Location at = Console.player("Steve").getLocation();
        // The start puts the player on stained clay, with a wool target of the same data value
        // within five blocks on x and z.
        Block clay = at.clone().subtract(0, 1, 0).getBlock();
        Block wool = blocks("world", Material.WOOL).get(0);
        assertTrue(at.getY() >= 74);
        assertEquals(Material.STAINED_CLAY, clay.getType());
        assertEquals(clay.getData(), wool.getData());
        assertTrue(Math.abs(wool.getX() - clay.getX()) <= 5 && Math.abs(wool.getZ() - clay.getZ()) <= 5);
        assertTrue(out.contains("[Steve] teleport: ") && out.contains("[Steve] sound: BLOCK_LAVA_POP"));

        // A second /ujar during a run is refused and adds no second wool.
        assertTrue(run("Steve /ujar").contains("[Steve] message: &cPlease finish"));
        assertEquals(1, blocks("world", Material.WOOL).size());

        // nether is not an enabled world, so neither Nick's call there nor the console's /ujar may
        // start a run or set a block.
        run("join Nick nether", "Nick /ujar", "/ujar");
        assertFalse(running("Nick"));
        assertTrue(blocks("nether", null).isEmpty());
    }

    @Test
    void steppingOnThePlateOverClayStartsARun() throws Exception {
        // Only the plate at 0 64 0 lies over stained clay; stepping on the one over quartz, or
        // just moving onto a plate, starts nothing.
        run("block plates 0 64 0 GOLD_PLATE", "block plates 0 63 0 STAINED_CLAY",
                "block plates 5 64 5 GOLD_PLATE", "block plates 5 63 5 QUARTZ_BLOCK",
                "join Cleo plates 5.5 64 5.5", "Cleo step", "Cleo move 0.5 64 0.5");
        assertFalse(running("Cleo"));

        Player cleo = Console.player("Cleo");
        // A right click, unlike stepping, starts no run.
        Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(cleo, Action.RIGHT_CLICK_BLOCK, cleo.getLocation().getBlock()));
        assertFalse(running("Cleo"));

        run("Cleo step");
        assertTrue(running("Cleo"));
        // Stepping on a new plate during the run adds no second wool.
        cleo.getLocation().getBlock().setType(Material.GOLD_PLATE);
        run("Cleo step");
        assertEquals(1, blocks("plates", Material.WOOL).size());
    }

    @Test
    void withoutTheActionBarCounterJumpsStillCount() throws Exception {
        run("join Hal finish", "Hal /ujar");
        // The single jump finishes, so the console runs the say command although the counter is
        // off.
        assertTrue(jump("Hal", "finish").contains("[CONSOLE] runs: say You won"));
    }

    @Test
    void goingToAnotherWorldEndsTheRun() throws Exception {
        run("join Dora travel", "Dora /ujar");
        // A fresh run holds two blocks, the clay stood on and the wool target.
        assertEquals(2, blocks("travel", null).size());

        run("Dora world nether");

        assertFalse(running("Dora"));
        assertTrue(blocks("travel", null).isEmpty());
    }
}
