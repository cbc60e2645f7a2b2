// Stand-in for the Bukkit 1.12 API: a player, who prints what he is sent, hears and sees.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

  private final String name;
  private Location location;
  private boolean op;
  private final Spigot spigot = new Spigot();

  public Player(String name, Location location) {
    this.name = name;
    this.location = location;
  }

  @Override
  public String getName() {
    return name;
  }

  public UUID getUniqueId() {
    return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
  }

  public World getWorld() {
    return location.getWorld();
  }

  public Location getLocation() {
    return location.clone();
  }

  public void setLocation(Location location) {
    this.location = location.clone();
  }

  /**
   * Always true, with no cancellable teleport event as in Bukkit.
   */
  public boolean teleport(Location location) {
    setLocation(location);
    System.out.println("[" + name + "] teleport: " + location);
    return true;
  }

  public void playSound(Location location, Sound sound, float volume, float pitch) {
    System.out.println("[" + name + "] sound: " + sound);
  }

  @Override
  public void sendMessage(String message) {
    System.out.println("[" + name + "] message: " + message);
  }

  public boolean hasPermission(String permission) {
    // Any permission follows op alone, unlike Bukkit's per-permission checks.
    return op;
  }

  public void setOp(boolean op) {
    this.op = op;
  }

  public Spigot spigot() {
    return spigot;
  }

  public class Spigot {

    private String actionBar;

    public void sendMessage(ChatMessageType position, BaseComponent... components) {
      String text = BaseComponent.toLegacyText(components);
      // Text equal to the last is not shown; Bukkit sends each.
      if (!text.equals(actionBar)) System.out.println("[" + name + "] " + position + ": " + text);
      actionBar = text;
    }
  }
}
