/*
 * Passes each move of a player whose UUID keys JumpAndRun's static run map to that run's nextBlock
 * or stop.
 */
package com.calritor.unlimitedjar.listener;

import com.calritor.unlimitedjar.JumpAndRun;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {

  @EventHandler
  public void onPlayerMove(PlayerMoveEvent event) {
    // Landing on the next block counts a jump; dropping below the current block ends the run.
    if (JumpAndRun.getJumpAndRuns().containsKey(event.getPlayer().getUniqueId())) {
      JumpAndRun jumpAndRun = JumpAndRun.getJumpAndRuns().get(event.getPlayer().getUniqueId());
      // Cloning keeps the event's target intact, as subtract changes its own object; one block
      // below the feet is the block stood on.
      if (event.getTo().clone().subtract(0, 1, 0).getBlock().equals(jumpAndRun.getNextLocation().getBlock())) {
        jumpAndRun.nextBlock(event.getPlayer(), false);
      } else if (event.getTo().getY() < jumpAndRun.getCurrentLocation().getY()) {
        jumpAndRun.stop(event.getPlayer());
      }
    }
  }
}
