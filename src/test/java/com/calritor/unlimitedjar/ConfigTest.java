/*
 * Enables the plug-in once for both tests, with a config.yml holding only maxStartLocationY, then
 * reads the saved file back through YamlConfiguration and Config. The first test checks that the
 * defaults were written without overwriting that value; the second, that /setregion stores a named
 * corner for a player with the permission.
 */
package com.calritor.unlimitedjar;

import static com.calritor.unlimitedjar.TestServer.CONFIG;
import static com.calritor.unlimitedjar.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {

    @BeforeAll
    static void start() throws Exception {
        TestServer.start("maxStartLocationY: 20");
    }

    @Test
    void enablingWritesTheDefaultsAndKeepsTheFilesValues() {
        FileConfiguration file = YamlConfiguration.loadConfiguration(CONFIG);

        assertFalse(file.getBoolean("sql.enable"));
        assertEquals(5, file.getInt("finish.jumps"));
        assertEquals(Arrays.asList("world"), file.getStringList("enabled.worlds"));
        assertEquals("BLOCK_LAVA_POP", file.getString("sounds.start"));
        assertEquals("BLOCK_NOTE_BASS", file.getString("sounds.stop"));
        assertEquals("BLOCK_NOTE_PLING", file.getString("sounds.onBlock"));
        assertEquals(20, file.getInt("maxStartLocationY"));
    }

    @Test
    void setRegionStoresTheCornersOfPlayersWithThePermission() throws Exception {
        // Neither Bob, who is not op, nor the console line, nor Alex calling without pos1 or pos2
        // may store a corner.
        run("join Bob world 3 64 3", "Bob /setregion pos1", "/setregion pos1", "join Alex world 10 64 -5", "op Alex", "Alex /setregion");
        assertFalse(YamlConfiguration.loadConfiguration(CONFIG).contains("locations.jump_region.pos1.world"));

        // Alex joined at 10 64 -5, so pos1 gets x 10 and z -5; after the move, pos2 gets y 70 and
        // z 8.
        run("Alex /setregion pos1", "Alex move -4 70 8", "Alex /setregion pos2");

        Location pos1 = Config.getInstance().getLocation("jump_region.pos1");
        assertEquals("world", pos1.getWorld().getName());
        assertEquals(10, pos1.getX());
        assertEquals(-5, pos1.getZ());
        assertEquals(70, Config.getInstance().getLocation("jump_region.pos2").getY());
        // Reading the file anew shows that the corner was written to disk, not only kept in
        // memory.
        assertEquals(8, YamlConfiguration.loadConfiguration(CONFIG).getDouble("locations.jump_region.pos2.z"));
    }
}
