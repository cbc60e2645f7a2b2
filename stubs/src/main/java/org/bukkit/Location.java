// Stand-in for the Bukkit 1.12 API: a place in a world; add and subtract change this object.
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {

  private World world;
  private double x;
  private double y;
  private double z;
  private float yaw;
  private float pitch;

  public Location(World world, double x, double y, double z) {
    this(world, x, y, z, 0, 0);
  }

  public Location(World world, double x, double y, double z, float yaw, float pitch) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
  }

  public World getWorld() {
    return world;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public float getYaw() {
    return yaw;
  }

  public float getPitch() {
    return pitch;
  }

  public int getBlockX() {
    return (int) Math.floor(x);
  }

  public int getBlockY() {
    return (int) Math.floor(y);
  }

  public int getBlockZ() {
    return (int) Math.floor(z);
  }

  public Block getBlock() {
    return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
  }

  public Location add(double x, double y, double z) {
    this.x += x;
    this.y += y;
    this.z += z;
    return this;
  }

  public Location subtract(double x, double y, double z) {
    return add(-x, -y, -z);
  }

  @Override
  public Location clone() {
    return new Location(world, x, y, z, yaw, pitch);
  }

  /**
   * Joins the world name and x, y, z with spaces, unlike Bukkit's Location{world=...} text, which
   * adds yaw and pitch.
   */
  @Override
  public String toString() {
    return world.getName() + " " + x + " " + y + " " + z;
  }
}
