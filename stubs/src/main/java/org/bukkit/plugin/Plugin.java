// Stand-in for the Bukkit 1.12 API: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
