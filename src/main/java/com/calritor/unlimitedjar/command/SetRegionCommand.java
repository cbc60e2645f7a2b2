/*
 * Handles the setregion command for players with the ujar.setregion permission. It stores the
 * player's current location as one of the two corner positions of the jump region, through the
 * shared Config singleton. The first argument picks pos1 or pos2, and a missing or other argument
 * does nothing.
 */
package com.calritor.unlimitedjar.command;

import com.calritor.unlimitedjar.Config;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetRegionCommand implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
    // Every path returns true, so Bukkit never prints the command's usage text, even when a
    // console sender is ignored.
    if (!(cs instanceof Player)) return true;
    Player player = (Player) cs;

    if (!player.hasPermission("ujar.setregion")) return true;

    if (cmd.getName().equalsIgnoreCase("setregion")) {
      if (args.length == 0) return true;

      if (!player.hasPermission("ujar.setregion")) return true;
      // Arguments match case-insensitively, so POS1 also works, and any arguments after the first
      // are ignored.
      if (args[0].equalsIgnoreCase("pos1")) {
        Location location = player.getLocation();
        Config.getInstance().setLocation(location, "jump_region.pos1");

        player.sendMessage("§7You have set position 1 of the jump region.");
        return true;
      }

      if (args[0].equalsIgnoreCase("pos2")) {
        Location location = player.getLocation();
        Config.getInstance().setLocation(location, "jump_region.pos2");

        player.sendMessage("§7You have set position 2 of the jump region.");
        return true;
      }
    }
    return true;
  }
}
