package com.calritor.unlimitedjar.utilities;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Launches the firework of a finished jump and run.
 */
public final class Fireworker {

    private static Fireworker instance;

    private final Random random = new Random();

    /**
     * Launch one firework rocket with a random colour and type at the player.
     *
     * @param player {@link Player}
     */
    public void spawnFirework(Player player) {
        Firework firework = player.getWorld().spawn(player.getLocation(), Firework.class);
        FireworkMeta meta = firework.getFireworkMeta();

        FireworkEffect.Type[] types = FireworkEffect.Type.values();
        meta.addEffect(FireworkEffect.builder()
                .withColor(Color.fromRGB(this.random.nextInt(0x1000000)))
                .with(types[this.random.nextInt(types.length)])
                .build());
        meta.setPower(1);

        firework.setFireworkMeta(meta);
    }

    /**
     * Get the instance of the fireworker.
     *
     * @return Instance
     */
    public static Fireworker getInstance() {
        if (Fireworker.instance == null) {
            Fireworker.instance = new Fireworker();
        }
        return Fireworker.instance;
    }
}
