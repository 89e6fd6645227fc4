// Stand-in for the game's NBT int tag (net.minecraft.nbt.IntTag): only what this project calls.
package net.minecraft.nbt;

public record IntTag(int value) implements NumericTag {
    public static IntTag valueOf(int value) { return new IntTag(value); }

    @Override public Number getAsNumber() { return value; }
}
