/*
 * Starts a jump-and-run when a player physically triggers a block, such as by stepping on it. The
 * block's type must match block.activation and the block below it must match
 * block.belowActivation. It then applies the same world check and one-run-per-player rule as
 * /ujar, storing the new run in JumpAndRun's shared map.
 */
package com.calritor.unlimitedjar.listener;

import com.calritor.unlimitedjar.Config;
import com.calritor.unlimitedjar.JumpAndRun;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractListener implements Listener {

  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent event) {
    // Only PHYSICAL actions pass, so clicking the block by hand never starts a run.
    if (!event.getAction().equals(Action.PHYSICAL)) return;

    // Both block types are read from config as numeric ids on every event, and both must match
    // before anything else is checked.
    if (!event.getClickedBlock().getType().equals(Material.getMaterial(Config.getInstance().getCfg().getInt("block.activation"))) ||
            !event.getClickedBlock().getRelative(BlockFace.DOWN).getType().equals(Material.getMaterial(Config.getInstance().getCfg().getInt("block.belowActivation")))) return;
    final Player player = event.getPlayer();
    if (Config.getInstance().getWorlds().isEmpty()) return;
    // A player holds at most one run, as with /ujar.
    if (JumpAndRun.getJumpAndRuns().containsKey(player.getUniqueId())) return;
    for (String world : Config.getInstance().getWorlds()) {
      if (player.getWorld().getName().equalsIgnoreCase(world)) {
        JumpAndRun jumpAndRun = new JumpAndRun(player);

        jumpAndRun.start(player);
        JumpAndRun.getJumpAndRuns().put(player.getUniqueId(), jumpAndRun);
      }
    }
  }
}
