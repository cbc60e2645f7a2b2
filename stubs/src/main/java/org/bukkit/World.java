// Stand-in for the Bukkit 1.12 API: a world's name and blocks; every block never set is AIR.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Firework;

public class World {

  private final String name;
  private final Map<List<Integer>, Block> blocks = new LinkedHashMap<>();

  public World(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public Block getBlockAt(int x, int y, int z) {
    return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
  }

  public Collection<Block> getBlocks() {
    return blocks.values();
  }

  public <T> T spawn(Location location, Class<T> type) {
    return type.cast(new Firework(location));
  }
}
