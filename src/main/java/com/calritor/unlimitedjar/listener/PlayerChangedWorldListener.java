/*
 * When a player moves to another world, looks up that player's jump-and-run by UUID in
 * JumpAndRun's shared map and stops it, if one exists.
 */
package com.calritor.unlimitedjar.listener;

import com.calritor.unlimitedjar.JumpAndRun;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class PlayerChangedWorldListener implements Listener {

  @EventHandler
  public void onPlayerChangedWorld(PlayerChangedWorldEvent event) {
    if (JumpAndRun.getJumpAndRuns().containsKey(event.getPlayer().getUniqueId())) {
      JumpAndRun jumpAndRun = JumpAndRun.getJumpAndRuns().get(event.getPlayer().getUniqueId());
      jumpAndRun.stop(event.getPlayer());
    }
  }
}
