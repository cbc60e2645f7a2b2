// Stand-in for the Bukkit 1.12 API: how a player touched a block.
package org.bukkit.event.block;

public enum Action {
  PHYSICAL, RIGHT_CLICK_BLOCK
}
