package com.calritor.unlimitedjar.utilities;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Shows texts to a player outside the chat.
 */
public final class DisplayUtil {

    private static DisplayUtil instance;

    /**
     * Show a text in the player's action bar.
     *
     * @param player {@link Player}
     * @param text Text with § colour codes
     */
    public void displayActionBar(Player player, String text) {
        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }

    /**
     * Get the instance of the display util.
     *
     * @return Instance
     */
    public static DisplayUtil getInstance() {
        if (DisplayUtil.instance == null) {
            DisplayUtil.instance = new DisplayUtil();
        }
        return DisplayUtil.instance;
    }
}
