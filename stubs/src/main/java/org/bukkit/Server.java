// Stand-in for the Bukkit 1.12 API: the server's worlds, commands, events and ticks.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

  private final Map<String, World> worlds = new HashMap<>();
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();

  public World getWorld(String name) {
    // Any unknown name creates a world, unlike Bukkit, which gives null for a world not loaded.
    return worlds.computeIfAbsent(name, World::new);
  }

  public void register(PluginCommand command) {
    commands.put(command.getName(), command);
  }

  public PluginCommand getPluginCommand(String name) {
    return commands.get(name);
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  public ConsoleCommandSender getConsoleSender() {
    return consoleSender;
  }

  public boolean dispatchCommand(CommandSender sender, String commandLine) {
    String[] words = commandLine.trim().split(" +");
    PluginCommand command = commands.get(words[0].toLowerCase());
    if (command == null) {
      // Unregistered commands are only printed, where Bukkit runs or rejects them.
      System.out.println("[" + sender.getName() + "] runs: " + commandLine);
      return false;
    }
    return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
  }
}
