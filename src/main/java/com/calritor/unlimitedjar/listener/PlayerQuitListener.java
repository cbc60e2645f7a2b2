package com.calritor.unlimitedjar.listener;

import com.calritor.unlimitedjar.JumpAndRun;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

  @EventHandler
  public void onPlayerQuit(PlayerQuitEvent event) {
    // Leaving stops the player's active run; players without a run are ignored.
    if (JumpAndRun.getJumpAndRuns().containsKey(event.getPlayer().getUniqueId())) {
      JumpAndRun jumpAndRun = JumpAndRun.getJumpAndRuns().get(event.getPlayer().getUniqueId());
      jumpAndRun.stop(event.getPlayer());
    }
  }
}
