// Stand-in for the Bukkit 1.12 API: who types a command.
package org.bukkit.command;

public interface CommandSender {

  void sendMessage(String message);

  String getName();
}
