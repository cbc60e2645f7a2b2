/*
 * Without a config.yml, checks that after an op sets corners at 95 and 103 on x and z, every block
 * of a run stays inside that square over four jumps.
 */
package com.calritor.unlimitedjar.utilities;

import static com.calritor.unlimitedjar.TestServer.blocks;
import static com.calritor.unlimitedjar.TestServer.jump;
import static com.calritor.unlimitedjar.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calritor.unlimitedjar.TestServer;

import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class RegionUtilTest {

    @Test
    @Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void runsStayInsideTheRegion() throws Exception {
        TestServer.start();
        run("join Pia", "Pia /ujar");
        assertEquals(2, blocks("world", null).size());
        run("Pia quit");

        run("join Rex world 95 64 95", "op Rex", "Rex /setregion pos1", "Rex move 103 64 103", "Rex /setregion pos2",
                "Rex move 102.5 64 102.5", "Rex /ujar");
        for (int i = 0; i < 4; i++) {
            for (Block block : blocks("world", null)) {
                assertTrue(block.getX() >= 95 && block.getX() <= 103 && block.getZ() >= 95 && block.getZ() <= 103);
            }
            jump("Rex", "world");
        }

        run("join Ann world 200 64 200", "Ann /ujar");
        // Ann joins far outside the region yet gets a run: Rex's two blocks and her two make four.
        assertEquals(4, blocks("world", null).size());
    }
}
