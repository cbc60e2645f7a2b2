// Stand-in for the Bukkit 1.12 API: something that the server fires to listeners.
package org.bukkit.event;

public abstract class Event {
}
