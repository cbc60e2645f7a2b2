// Stand-in for the Bukkit 1.12 API: the block types that the plug-in names, with their ids.
package org.bukkit;

public enum Material {
  AIR(0), WOOL(35), GOLD_PLATE(147), QUARTZ_BLOCK(155), STAINED_CLAY(159);

  private final int id;

  Material(int id) {
    this.id = id;
  }

  public static Material getMaterial(int id) {
    for (Material material : values()) {
      if (material.id == id) return material;
    }
    return null;
  }
}
