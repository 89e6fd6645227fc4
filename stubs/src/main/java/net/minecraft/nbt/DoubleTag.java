// Stand-in for the game's NBT double tag (net.minecraft.nbt.DoubleTag): only what this project calls.
package net.minecraft.nbt;

public record DoubleTag(double value) implements NumericTag {
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }

    @Override public Number getAsNumber() { return value; }

    @Override public DoubleTag copy() { return this; }
}
