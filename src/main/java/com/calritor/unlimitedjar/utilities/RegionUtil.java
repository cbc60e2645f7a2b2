package com.calritor.unlimitedjar.utilities;

import com.calritor.unlimitedjar.Config;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Checks places against the jump region that /setregion stores.
 */
public final class RegionUtil {

    private static RegionUtil instance;

    /**
     * Check if a location lies between the region's corners. Only x and z are compared.
     *
     * @param location {@link Location}
     * @return true if inside, ends included
     */
    public boolean isInside(Location location) {
        Location pos1 = Config.getInstance().getLocation("jump_region.pos1");
        Location pos2 = Config.getInstance().getLocation("jump_region.pos2");

        return location.getX() >= Math.min(pos1.getX(), pos2.getX()) && location.getX() <= Math.max(pos1.getX(), pos2.getX())
                && location.getZ() >= Math.min(pos1.getZ(), pos2.getZ()) && location.getZ() <= Math.max(pos1.getZ(), pos2.getZ());
    }

    /**
     * Check if the block at a location is not air.
     *
     * @param location {@link Location}
     * @return true if there is a block
     */
    public boolean isBlock(Location location) {
        return location.getBlock().getType() != Material.AIR;
    }

    /**
     * Get the instance of the region util.
     *
     * @return Instance
     */
    public static RegionUtil getInstance() {
        if (RegionUtil.instance == null) {
            RegionUtil.instance = new RegionUtil();
        }
        return RegionUtil.instance;
    }
}
