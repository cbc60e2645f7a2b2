/*
 * Keeps the plugin's settings in config.yml inside the plugin data folder, held by one lazily
 * created shared instance. setup fills in default values and writes the file. getLocation and
 * setLocation read and write positions stored under "locations.<path>", with separate world, x, y,
 * z, yaw and pitch keys. The instance must first be requested after Main has set its own instance,
 * because the constructor asks Main for the data folder.
 */
package com.calritor.unlimitedjar;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public final class Config {

    private static Config instance;

    private File file;
    private FileConfiguration cfg;

    /**
     * Constructor instantiates the config.
     */
    public Config() {
        // Main.getInstance() is null until Main.onEnable runs, so constructing this earlier throws
        // a NullPointerException.
        this.file = new File(Main.getInstance().getDataFolder(), "config.yml");
        // A missing file is not an error here; the configuration just starts empty and setup fills
        // it.
        this.cfg = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Setup the config and add default values.
     */
    public void setup() {
        this.cfg.addDefault("sql.enable", false);
        this.cfg.addDefault("sql.host", "localhost");
        this.cfg.addDefault("sql.port", 3306);
        this.cfg.addDefault("sql.database", "UnlimitedJumpAndRun");
        this.cfg.addDefault("sql.username", "root");
        this.cfg.addDefault("sql.password", "");
        this.cfg.addDefault("maxStartLocationY", 55);
        this.cfg.addDefault("finish.enable", true);
        this.cfg.addDefault("finish.jumps", 5);
        this.cfg.addDefault("finish.message", "&cYou won with &6%blockcounter% &cjumps!");
        this.cfg.addDefault("finish.command", "say You won");

        // The choice depends only on whether the server's version string contains "1.8"; these
        // names are later passed to Sound.valueOf, so they must match constants the running server
        // knows.
        if (Bukkit.getBukkitVersion().contains("1.8")) {
            this.cfg.addDefault("sounds.start", "LAVA_POP");
            this.cfg.addDefault("sounds.stop", "NOTE_BASS");
            this.cfg.addDefault("sounds.onBlock", "NOTE_PLING");
        } else {
            this.cfg.addDefault("sounds.start", "BLOCK_LAVA_POP");
            this.cfg.addDefault("sounds.stop", "BLOCK_NOTE_BASS");
            this.cfg.addDefault("sounds.onBlock", "BLOCK_NOTE_PLING");
        }

        this.cfg.addDefault("block.activation", 147);
        this.cfg.addDefault("block.belowActivation", 159);
        this.cfg.addDefault("actionbar.blockcounter.enable", true);
        this.cfg.addDefault("actionbar.blockcounter.message", "&cYou now have &6%blockcounter% &cjumps!");
        this.cfg.addDefault("enabled.worlds", Arrays.asList("world"));
        this.cfg.addDefault("jar.multiple_use", "&cPlease finish your cancel your current jump and run.");

        // With copyDefaults on, the save below writes every key still missing with its default,
        // while keys already in the file keep their values.
        this.cfg.options().copyDefaults(true);

        save();
    }

    /**
     * Get a location from the config with a key.
     *
     * @param path Key
     * @return Location
     */
    public Location getLocation(String path) {
        // Only the world key decides whether a location exists; if coordinate keys are missing,
        // getDouble yields 0.0 for them.
        if (!this.cfg.contains("locations." + path + ".world")) {
            return null;
        }

        // Bukkit.getWorld returns null for a world that is not loaded, so the returned Location
        // can carry a null world.
        World world = Bukkit.getWorld(this.cfg.getString("locations." + path + ".world"));
        double x = this.cfg.getDouble("locations." + path + ".x");
        double y = this.cfg.getDouble("locations." + path + ".y");
        double z = this.cfg.getDouble("locations." + path + ".z");
        double yaw = this.cfg.getDouble("locations." + path + ".yaw");
        double pitch = this.cfg.getDouble("locations." + path + ".pitch");

        return new Location(world, x, y, z, (float) yaw, (float) pitch);
    }

    /**
     * Set a location in the config.
     *
     * @param location Location
     * @param path Key
     */
    public void setLocation(Location location, String path) {
        // The location must have a world, since its name is what gets stored.
        this.cfg.set("locations." + path + ".world", location.getWorld().getName());
        this.cfg.set("locations." + path + ".x", location.getX());
        this.cfg.set("locations." + path + ".y", location.getY());
        this.cfg.set("locations." + path + ".z", location.getZ());
        this.cfg.set("locations." + path + ".yaw", location.getYaw());
        this.cfg.set("locations." + path + ".pitch", location.getPitch());

        save();
    }

    /**
     * Get all enabled worlds from the config.
     *
     * @return List of worlds
     */
    public List<String> getWorlds() {
        // Yields an empty list when the key holds no list.
        return this.cfg.getStringList("enabled.worlds");
    }

    /**
     * Save function to save the config.
     */
    private void save() {
        try {
            this.cfg.save(this.file);
        } catch (IOException e) {
            // A failed save is only printed; the in-memory values stay changed but the file does
            // not.
            e.printStackTrace();
        }
    }

    /**
     * Get the instance of the config.
     *
     * @return Instance
     */
    public static Config getInstance() {
        if (Config.instance == null) {
            Config.instance = new Config();
        }
        return Config.instance;
    }

    /**
     * Get the {@link FileConfiguration} of the config.
     *
     * @return {@link FileConfiguration}
     */
    public FileConfiguration getCfg() {
        // Callers get the live object, so values they set reach disk only through a later setup or
        // setLocation call.
        return this.cfg;
    }
}
