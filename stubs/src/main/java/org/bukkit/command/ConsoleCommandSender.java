// Stand-in for the Bukkit 1.12 API: the server console as a command sender.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

  @Override
  public void sendMessage(String message) {
    System.out.println("[CONSOLE] message: " + message);
  }

  @Override
  public String getName() {
    return "CONSOLE";
  }
}
