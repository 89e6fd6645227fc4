// Stand-in for the game's NBT long array tag (net.minecraft.nbt.LongArrayTag): only what this project calls.
package net.minecraft.nbt;

import java.util.Arrays;

public record LongArrayTag(long[] value) implements Tag {
    public long[] getAsLongArray() { return value; }

    @Override public boolean equals(Object obj) { return obj instanceof LongArrayTag other && Arrays.equals(value, other.value); }

    @Override public int hashCode() { return Arrays.hashCode(value); }

    @Override public String toString() { return Arrays.toString(value); }
}
