// Stand-in for the Bukkit 1.12 API: a command from plugin.yml and the executor that runs it.
package org.bukkit.command;

public class PluginCommand extends Command {

  private CommandExecutor executor;

  public PluginCommand(String name) {
    super(name);
  }

  public CommandExecutor getExecutor() {
    return executor;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }
}
