// Stand-in for the game's NBT short tag (net.minecraft.nbt.ShortTag): only what this project calls.
package net.minecraft.nbt;

public record ShortTag(short value) implements NumericTag {
    public static ShortTag valueOf(short value) { return new ShortTag(value); }

    @Override public Number getAsNumber() { return value; }

    @Override public ShortTag copy() { return this; }
}
