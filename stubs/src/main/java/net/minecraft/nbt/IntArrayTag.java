// Stand-in for the game's NBT int array tag (net.minecraft.nbt.IntArrayTag): only what this project calls.
package net.minecraft.nbt;

import java.util.Arrays;

public record IntArrayTag(int[] value) implements Tag {
    public int[] getAsIntArray() { return value; }

    @Override public boolean equals(Object obj) { return obj instanceof IntArrayTag other && Arrays.equals(value, other.value); }

    @Override public int hashCode() { return Arrays.hashCode(value); }

    @Override public String toString() { return Arrays.toString(value); }
}
