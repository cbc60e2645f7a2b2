// Stand-in for the Bukkit 1.12 API: static access to the one server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

  private static Server server;

  public static Server getServer() {
    return server;
  }

  /**
   * Overwrites an earlier server, unlike Bukkit, which throws once one is set.
   */
  public static void setServer(Server server) {
    Bukkit.server = server;
  }

  public static World getWorld(String name) {
    return server.getWorld(name);
  }

  public static String getBukkitVersion() {
    return "1.12.2-R0.1-SNAPSHOT";
  }

  public static ConsoleCommandSender getConsoleSender() {
    return server.getConsoleSender();
  }

  public static BukkitScheduler getScheduler() {
    return server.getScheduler();
  }
}
