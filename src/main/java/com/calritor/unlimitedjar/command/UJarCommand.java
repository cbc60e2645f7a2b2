/*
 * Starts a jump-and-run for a player who runs /ujar while standing in one of the worlds listed in
 * Config. Runs live in JumpAndRun's static map, keyed by player UUID. This class checks that map
 * first, so a player who already holds a run gets the configured jar.multiple_use message instead.
 */
package com.calritor.unlimitedjar.command;

import com.calritor.unlimitedjar.Config;
import com.calritor.unlimitedjar.JumpAndRun;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UJarCommand implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
    if (!(cs instanceof Player)) return true;
    Player player = (Player) cs;

    if (cmd.getName().equalsIgnoreCase("ujar")) {
      // With no worlds configured, the command silently does nothing, not even the message.
      if (Config.getInstance().getWorlds().isEmpty()) return true;
      if (JumpAndRun.getJumpAndRuns().containsKey(player.getUniqueId())) {
        player.sendMessage(Config.getInstance().getCfg().getString("jar.multiple_use"));
        return true;
      }
      for (String world : Config.getInstance().getWorlds()) {
        // World names compare case-insensitively, and the run is put into the map only after start
        // has returned.
        if (player.getWorld().getName().equalsIgnoreCase(world)) {
          JumpAndRun jumpAndRun = new JumpAndRun(player);

          jumpAndRun.start(player);
          JumpAndRun.getJumpAndRuns().put(player.getUniqueId(), jumpAndRun);
        }
      }
    }
    return true;
  }
}
