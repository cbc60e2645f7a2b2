// Stand-in for the Bukkit 1.12 API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

  private File dataFolder;

  /**
   * Bukkit's loader sets the folder; here init must precede getDataFolder.
   */
  public void init(String name) {
    this.dataFolder = new File("plugins", name);
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

  public PluginCommand getCommand(String name) {
    return getServer().getPluginCommand(name);
  }

  public File getDataFolder() {
    return dataFolder;
  }

  public Server getServer() {
    return Bukkit.getServer();
  }
}
