/*
 * Plugin entry point. onEnable stores the shared instance, binds the setregion and ujar commands
 * and four event listeners, and prepares the config. When sql.enable is true, it also connects to
 * MySQL and creates its table. onDisable closes that connection and clears the blocks of every
 * jump and run still running.
 */
package com.calritor.unlimitedjar;

import com.calritor.unlimitedjar.command.SetRegionCommand;
import com.calritor.unlimitedjar.command.UJarCommand;
import com.calritor.unlimitedjar.listener.PlayerChangedWorldListener;
import com.calritor.unlimitedjar.listener.PlayerInteractListener;
import com.calritor.unlimitedjar.listener.PlayerMoveListener;
import com.calritor.unlimitedjar.listener.PlayerQuitListener;
import com.calritor.unlimitedjar.sql.MySQL;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;

    private MySQL mysql;

    @Override
    public void onEnable() {
        // Must come before Config.getInstance below, since the Config constructor reads the data
        // folder through this instance.
        instance = this;

        getCommand("setregion").setExecutor(new SetRegionCommand());
        getCommand("ujar").setExecutor(new UJarCommand());

        getServer().getPluginManager().registerEvents(new PlayerInteractListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerMoveListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerQuitListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerChangedWorldListener(), this);

        Config.getInstance().setup();

        // mysql stays null when this is false.
        if (Config.getInstance().getCfg().getBoolean("sql.enable")) {
            this.mysql = new MySQL(
                    Config.getInstance().getCfg().getString("sql.host"),
                    Config.getInstance().getCfg().getInt("sql.port"),
                    Config.getInstance().getCfg().getString("sql.database"),
                    Config.getInstance().getCfg().getString("sql.username"),
                    Config.getInstance().getCfg().getString("sql.password")
            );

            this.mysql.connect();
            this.mysql.createTable();
        }
    }

    @Override
    public void onDisable() {
        instance = null;

        // Reads the same in-memory setting onEnable used, so disconnect is reached only when a
        // MySQL object was created.
        if (Config.getInstance().getCfg().getBoolean("sql.enable")) {
            this.mysql.disconnect();
        }

        // Turns the block at each running jump and run's current and next location into air; the
        // entries stay in the map.
        for (JumpAndRun jumpAndRun : JumpAndRun.getJumpAndRuns().values()) {
            jumpAndRun.getCurrentLocation().getBlock().setType(Material.AIR);
            jumpAndRun.getNextLocation().getBlock().setType(Material.AIR);
        }
    }

    /**
     * Get the instance of the main class.
     *
     * @return Instance
     */
    public static Main getInstance() {
        return instance;
    }

    /**
     * Get the {@link MySQL} class to connect to a database and to execute your query's.
     *
     * @return {@link MySQL}
     */
    public MySQL getMysql() {
        return mysql;
    }
}
