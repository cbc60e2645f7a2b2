// Stand-in for the Bukkit 1.12 API: a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
