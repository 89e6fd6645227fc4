// Stand-in for the game's NBT byte tag (net.minecraft.nbt.ByteTag): only what this project calls.
package net.minecraft.nbt;

public record ByteTag(byte value) implements NumericTag {
    public static ByteTag valueOf(byte value) { return new ByteTag(value); }

    @Override public Number getAsNumber() { return value; }
}
