package com.calritor.unlimitedjar;

import com.calritor.unlimitedjar.sql.JumpAndRunAPI;
import com.calritor.unlimitedjar.utilities.DisplayUtil;
import com.calritor.unlimitedjar.utilities.Fireworker;
import com.calritor.unlimitedjar.utilities.RegionUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * One jump-and-run session for one player. The static map holds the running sessions keyed by
 * player UUID, and stop removes the entry.
 */
public class JumpAndRun {

    private static Map<UUID, JumpAndRun> jumpAndRuns = new HashMap<>();

    private Player player;

    private Location spawnLocation;
    private Location currentLocation;
    private Location nextLocation;

    private Random random;

    private int blockCounter;

    private int runnableTask;

    private boolean finished;

    // Actionbar text
    private String actionBarMessage;

    private byte color;

    public JumpAndRun(Player player) {
        this.player = player;
        this.spawnLocation = player.getLocation();
        this.random = new Random();

        // One random block data value from 0 to 15, shared by every block of this session so a run
        // keeps one colour.
        this.color = (byte) this.random.nextInt(16);
    }

    /**
     * Start a new jump and run.
     *
     * @param player Player that starts the jump and run.
     */
    public void start(Player player) {
        if (Config.getInstance().getCfg().getBoolean("sql.enable")) {
            JumpAndRunAPI.getInstance().setupFinished(player.getUniqueId().toString());
        }

        Location location;
        int tries = 0;

        // Drawn up front so x, y and z are never unassigned. If the loop throws, the catch reuses
        // the last drawn offsets.
        double x = this.random.nextInt(3);
        // Height offset is 10 to maxStartLocationY + 9 above spawn; the default 55 gives 10 to 64.
        // x and z offsets are 0 to 2.
        double y = this.random.nextInt(Config.getInstance().getCfg().getInt("maxStartLocationY")) + 10;
        double z = this.random.nextInt(3);

        try {
            // Redraws until RegionUtil reports the spot inside the region or a block; either one
            // ends the loop, and so do 100 draws, as no spot near a player outside the region is
            // inside. Any exception from RegionUtil falls back to the catch.
            do {
                x = this.random.nextInt(3);
                y = this.random.nextInt(Config.getInstance().getCfg().getInt("maxStartLocationY")) + 10;
                z = this.random.nextInt(3);

                location = new Location(this.spawnLocation.getWorld(), this.spawnLocation.getX() + x,
                        this.spawnLocation.getY() + y,
                        this.spawnLocation.getZ() + z);
            } while (!RegionUtil.getInstance().isInside(location) && !RegionUtil.getInstance().isBlock(location) && ++tries < 100);
        } catch (Exception e) {
            location = new Location(this.spawnLocation.getWorld(), this.spawnLocation.getX() + x,
                    this.spawnLocation.getY() + y,
                    this.spawnLocation.getZ() + z);
        }

        // addBlock lowers this same Location object by one, so currentLocation points at the
        // placed block, not the standing spot.
        addBlock(location);

        this.currentLocation = location;

        // add and subtract mutate the Location. The player lands one above the block, and
        // currentLocation is then restored to the block position.
        player.teleport(currentLocation.add(0, 1, 0));

        currentLocation.subtract(0, 1, 0);

        // isStarted true plays the start sound without removing a block or counting.
        nextBlock(player, true);

        if (Config.getInstance().getCfg().getBoolean("actionbar.blockcounter.enable")) {
            startActionBar();
        }
    }

    /**
     * For each new block this method will be called.
     *
     * @param player Player that touch a block.
     * @param isStarted boolean if the player is at the beginning of the jump and run.
     */
    public void nextBlock(Player player, boolean isStarted) {
        // Once finished, later touches do nothing.
        if (this.finished) {
            return;
        }

        if (!isStarted) {
            player.playSound(player.getLocation(),
                    Sound.valueOf(Config.getInstance().getCfg().getString("sounds.onBlock")),
                    1, 1);

            removeBlock(this.currentLocation);

            this.blockCounter++;
        } else {
            player.playSound(player.getLocation(), Sound.valueOf(Config.getInstance().getCfg().getString("sounds.start")), 1, 1);
        }

        // The next block is placed around the player's current position.
        this.currentLocation = player.getLocation();

        if (Config.getInstance().getCfg().getBoolean("finish.enable") && (this.blockCounter >= Config.getInstance().getCfg().getInt("finish.jumps"))) {
            Fireworker.getInstance().spawnFirework(player);
            this.actionBarMessage = Config.getInstance().getCfg().getString("finish.message");
            this.finished = true;

            if (Config.getInstance().getCfg().getBoolean("sql.enable")) {
                JumpAndRunAPI.getInstance().addFinished(player.getUniqueId().toString());
            }

            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),
                    Config.getInstance().getCfg().getString("finish.command").replaceAll("%player%",
                            player.getName()));

            // add is false, so this subtracts 0,1,0 and turns the block under the player into
            // quartz.
            setBlock(this.currentLocation, Material.QUARTZ_BLOCK, (byte) 0, 0, 1, 0, false);
            return;
        }

        Location location;
        int tries = 0;

        try {
            do {
                // nextInt(1) always returns 0, so radius is 0 + (0 + 2) + 2 = 4.
                int radius = random.nextInt(1) + (random.nextInt(1) + 2) + 2;

                // The next block lies on a circle of that radius around the player. For example,
                // an angle of π/2 gives x ≈ 0 and z = 4.
                double angle = Math.random() * Math.PI * 2;

                double x = Math.cos(angle) * radius;
                // Raises the next block by 0 or 1.
                double y = random.nextInt(2);

                if (radius >= 5) {
                    y = 0;
                }

                double z = Math.sin(angle) * radius;

                location = new Location(this.currentLocation.getWorld(), this.currentLocation.getX() + x,
                        this.currentLocation.getY() + y,
                        this.currentLocation.getZ() + z);
            } while (!RegionUtil.getInstance().isInside(location) && !RegionUtil.getInstance().isBlock(location) && ++tries < 100);
        } catch (Exception e) {
            int radius = random.nextInt(1) + (random.nextInt(1) + 2) + 2;

            double angle = Math.random() * Math.PI * 2;

            double x = Math.cos(angle) * radius;
            double y = random.nextInt(2);

            if (radius >= 5) {
                y = 0;
            }

            double z = Math.sin(angle) * radius;

            location = new Location(this.currentLocation.getWorld(), this.currentLocation.getX() + x,
                    this.currentLocation.getY() + y,
                    this.currentLocation.getZ() + z);
        }

        this.nextLocation = location;

        // Both Locations are lowered one block here. stop and Main.onDisable clear exactly these
        // two positions.
        this.currentLocation.subtract(0, 1, 0).getBlock().setType(Material.STAINED_CLAY);
        this.currentLocation.getBlock().setData(this.color);

        this.nextLocation.subtract(0, 1, 0).getBlock().setType(Material.WOOL);
        this.nextLocation.getBlock().setData(this.color);
    }

    /**
     * Start the repeating task for the actionbar text.
     */
    public void startActionBar() {
        this.actionBarMessage = Config.getInstance().getCfg().getString("actionbar.blockcounter.message");
        // Runs asynchronously every tick until stop cancels it. After a finish, actionBarMessage
        // holds finish.message, so that text keeps showing.
        this.runnableTask = Bukkit.getScheduler().scheduleAsyncRepeatingTask(Main.getInstance(), new Runnable() {
            @Override
            public void run() {
                // With blockCounter 3, "&cYou now have &6%blockcounter%" becomes "§cYou now have
                // §63". %ae%, %oe% and %ue% become umlauts, and & becomes the § colour code.
                DisplayUtil.getInstance().displayActionBar(player,
                        actionBarMessage.replaceAll("%blockcounter%", "" + blockCounter)
                                .replaceAll("%ae%", "ä")
                                .replaceAll("%oe%", "ö")
                                .replaceAll("%ue%", "ü")
                                .replaceAll("&", "§"));
            }
        }, 1, 1);
    }

    /**
     * Stop the jump and run.
     *
     * @param player Player that should stop the jump and run.
     */
    public void stop(Player player) {
        Bukkit.getScheduler().cancelTask(this.runnableTask);

        this.currentLocation.getBlock().setType(Material.AIR);
        this.nextLocation.getBlock().setType(Material.AIR);

        JumpAndRun.getJumpAndRuns().remove(player.getUniqueId());

        player.playSound(player.getLocation(),
                Sound.valueOf(Config.getInstance().getCfg().getString("sounds.stop")),
                1, 1);
    }

    /**
     * Set a block in the world.
     *
     * @param location {@link Location}
     * @param type {@link Material}
     * @param data byte
     * @param x int
     * @param y int
     * @param z int
     * @param add boolean
     */
    private void setBlock(Location location, Material type, byte data, int x, int y, int z, boolean add) {
        // Mutates the caller's Location, then sets data on the moved position.
        if (add) {
            location.add(x, y, z).getBlock().setType(type);
        } else {
            location.subtract(x, y, z).getBlock().setType(type);
        }
        location.getBlock().setData(data);
    }

    /**
     * Add a block in the world.
     *
     * @param location  location {@link Location}
     */
    private void addBlock(Location location) {
        // Mutates the caller's Location one block down, then places coloured clay there.
        location.subtract(0, 1, 0).getBlock().setType(Material.STAINED_CLAY);
        location.getBlock().setData(this.color);
    }

    /**
     * Remove a block in the world.
     *
     * @param location location {@link Location}
     */
    private void removeBlock(Location location) {
        location.getBlock().setType(Material.AIR);
    }

    /**
     * Method that returns all running Jump And Runs.
     *
     * @return Map of players and {@link JumpAndRun}
     */
    public static Map<UUID, JumpAndRun> getJumpAndRuns() {
        return jumpAndRuns;
    }

    /**
     * Method that returns the current location.
     *
     * @return Current location {@link Location}
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Method that returns the next location.
     *
     * @return Next location {@link Location}
     */
    public Location getNextLocation() {
        return nextLocation;
    }
}
