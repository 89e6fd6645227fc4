// Stand-in for the game's NBT long tag (net.minecraft.nbt.LongTag): only what this project calls.
package net.minecraft.nbt;

public record LongTag(long value) implements NumericTag {
    public static LongTag valueOf(long value) { return new LongTag(value); }

    @Override public Number getAsNumber() { return value; }
}
