// Stand-in for the game's item (net.minecraft.world.item.Item): only what this project calls.
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {}

    public static class Properties {
    }
}
