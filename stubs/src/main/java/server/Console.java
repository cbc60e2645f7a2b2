// Stand-in for the Bukkit server: loads the plug-in from plugin.yml and turns typed lines into players' commands and events.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {

  private static final Map<String, Player> players = new HashMap<>();
  private static JavaPlugin plugin;

  public static void main(String[] args) throws Exception {
    start();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
      try {
        handle(line);
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
    stop();
  }

  public static void start() throws ReflectiveOperationException {
    // Reads plugin.yml from the classpath, where Bukkit reads it from each jar in the plugins
    // folder.
    Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
    Server server = new Server();
    Bukkit.setServer(server);
    for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
      server.register(new PluginCommand((String) name));
    }
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.init((String) description.get("name"));
    plugin.onEnable();
  }

  public static void stop() {
    plugin.onDisable();
  }

  public static Player player(String name) {
    return players.get(name);
  }

  public static void handle(String line) {
    String[] words = line.trim().split(" +");
    Server server = Bukkit.getServer();
    Player player = players.get(words[0]);
    if (words[0].startsWith("/")) {
      server.dispatchCommand(Bukkit.getConsoleSender(), line.trim().substring(1));
    } else if (words[0].equals("join")) {
      World world = Bukkit.getWorld(words.length > 2 ? words[2] : "world");
      players.put(words[1], new Player(words[1], words.length > 5 ? location(world, words, 3) : new Location(world, 0.5, 64, 0.5)));
    } else if (words[0].equals("op")) {
      players.get(words[1]).setOp(true);
    } else if (words[0].equals("block")) {
      Block block = location(Bukkit.getWorld(words[1]), words, 2).getBlock();
      block.setType(Material.valueOf(words[5]));
      block.setData(words.length > 6 ? Byte.parseByte(words[6]) : 0);
    } else if (words[0].equals("blocks")) {
      for (Block block : Bukkit.getWorld(words[1]).getBlocks()) {
        if (block.getType() != Material.AIR) {
          System.out.println("block " + words[1] + " " + block.getX() + " " + block.getY() + " " + block.getZ() + " " + block.getType() + " " + block.getData());
        }
      }
    } else if (player == null || words.length < 2) {
      System.out.println("unknown line: " + line);
    } else if (words[1].startsWith("/")) {
      server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
    } else if (words[1].equals("move")) {
      // The location is set before the event fires, whereas Bukkit fires the move event first and
      // can cancel it.
      player.setLocation(location(player.getWorld(), words, 2));
      server.getPluginManager().callEvent(new PlayerMoveEvent(player, player.getLocation()));
    } else if (words[1].equals("step")) {
      server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.PHYSICAL, player.getLocation().getBlock()));
    } else if (words[1].equals("world")) {
      player.setLocation(new Location(Bukkit.getWorld(words[2]), 0.5, 64, 0.5));
      server.getPluginManager().callEvent(new PlayerChangedWorldEvent(player));
    } else if (words[1].equals("quit")) {
      server.getPluginManager().callEvent(new PlayerQuitEvent(player));
      players.remove(words[0]);
    } else {
      System.out.println("unknown line: " + line);
    }
    // The scheduler advances one tick per input line, not by real time as on a Bukkit server,
    // which ticks about twenty times a second.
    server.getScheduler().tick();
  }

  private static Location location(World world, String[] words, int from) {
    return new Location(world, Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
  }
}
