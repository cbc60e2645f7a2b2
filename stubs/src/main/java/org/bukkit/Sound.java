// Stand-in for the Bukkit 1.12 API: the sounds that config.yml names.
package org.bukkit;

public enum Sound {
  BLOCK_LAVA_POP, BLOCK_NOTE_BASS, BLOCK_NOTE_PLING
}
