// Stand-in for the Bukkit 1.12 API: a firework rocket, printed when its effects are set.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {

  private final Location location;

  public Firework(Location location) {
    this.location = location;
  }

  public FireworkMeta getFireworkMeta() {
    return new FireworkMeta();
  }

  public void setFireworkMeta(FireworkMeta meta) {
    System.out.println("firework at " + location + ": " + meta);
  }
}
