// Stand-in for the game's NBT float tag (net.minecraft.nbt.FloatTag): only what this project calls.
package net.minecraft.nbt;

public record FloatTag(float value) implements NumericTag {
    public static FloatTag valueOf(float value) { return new FloatTag(value); }

    @Override public Number getAsNumber() { return value; }

    @Override public FloatTag copy() { return this; }
}
