// Stand-in for the Bukkit 1.12 API: one block of a world, its type and data.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * A class anyone can construct, unlike Bukkit, where Block is an interface the server implements.
 */
public class Block {

  private final World world;
  private final int x;
  private final int y;
  private final int z;
  private Material type = Material.AIR;
  private byte data;

  public Block(World world, int x, int y, int z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public int getZ() {
    return z;
  }

  public Material getType() {
    return type;
  }

  public void setType(Material type) {
    this.type = type;
  }

  public byte getData() {
    return data;
  }

  public void setData(byte data) {
    this.data = data;
  }

  public Block getRelative(BlockFace face) {
    return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
  }
}
