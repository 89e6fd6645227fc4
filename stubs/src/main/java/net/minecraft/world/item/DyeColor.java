// Stand-in for the game's dye colours (net.minecraft.world.item.DyeColor): a few dyes, each with its RGB colour.
package net.minecraft.world.item;

public enum DyeColor {
    RED(0xFF0000);

    private final int _textureDiffuseColor;

    DyeColor(int textureDiffuseColor) {
        _textureDiffuseColor = textureDiffuseColor;
    }

    public int getTextureDiffuseColor() { return _textureDiffuseColor; }
}
