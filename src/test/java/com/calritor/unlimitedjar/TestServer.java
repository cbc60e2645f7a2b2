package com.calritor.unlimitedjar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;

import server.Console;

/**
 * Drives the stand-in server through its console lines. Each test class runs in its own JVM, so
 * it enables the plug-in once.
 */
public final class TestServer {

    public static final File CONFIG = new File("plugins/UnlimitedJumpAndRun/config.yml");

    /**
     * Enable the plug-in with config.yml holding the given lines, or no file when none are given.
     */
    public static void start(String... config) throws Exception {
        CONFIG.delete();
        if (config.length > 0) {
            CONFIG.getParentFile().mkdirs();
            Files.write(CONFIG.toPath(), Arrays.asList(config));
        }
        Console.start();
    }

    /**
     * Run console lines and return what the server printed.
     */
    public static String run(String... lines) throws UnsupportedEncodingException {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            for (String line : lines) {
                Console.handle(line);
            }
        } finally {
            System.setOut(out);
        }
        return bytes.toString("UTF-8");
    }

    /**
     * Move a player onto the only WOOL block of a world and return what the server printed.
     */
    public static String jump(String name, String world) throws UnsupportedEncodingException {
        List<Block> wool = blocks(world, Material.WOOL);
        if (wool.size() != 1) throw new AssertionError("WOOL blocks: " + wool.size());
        Block block = wool.get(0);
        return run(name + " move " + (block.getX() + 0.5) + " " + (block.getY() + 1) + " " + (block.getZ() + 0.5));
    }

    /**
     * The blocks of a type in a world, or with type null every block that is not AIR.
     */
    public static List<Block> blocks(String world, Material type) {
        return Bukkit.getWorld(world).getBlocks().stream()
                .filter(block -> type == null ? block.getType() != Material.AIR : block.getType() == type)
                .collect(Collectors.toList());
    }
}
