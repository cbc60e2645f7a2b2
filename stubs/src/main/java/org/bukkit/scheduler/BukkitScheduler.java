// Stand-in for the Bukkit 1.12 API: repeating tasks, run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

  private final Map<Integer, long[]> times = new LinkedHashMap<>();
  private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
  private int lastId;
  private long currentTick;

  public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
    tasks.put(++lastId, task);
    times.put(lastId, new long[] {currentTick + delay, period});
    return lastId;
  }

  public void cancelTask(int taskId) {
    tasks.remove(taskId);
    times.remove(taskId);
  }

  public void tick() {
    currentTick++;
    for (Integer id : new ArrayList<>(tasks.keySet())) {
      long[] time = times.get(id);
      if (time != null && time[0] <= currentTick) {
        time[0] += time[1];
        // Runs on the caller's thread during tick, unlike Bukkit, whose async tasks use other
        // threads.
        tasks.get(id).run();
      }
    }
  }
}
