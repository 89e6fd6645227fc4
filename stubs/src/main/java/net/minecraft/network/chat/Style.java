// Stand-in for the game's text style (net.minecraft.network.chat.Style): only a colour.
package net.minecraft.network.chat;

public record Style(int color) {
    public static final Style EMPTY = new Style(-1);

    public Style withColor(int color) { return new Style(color); }
}
