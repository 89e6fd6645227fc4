// Stand-in for the game's NBT byte array tag (net.minecraft.nbt.ByteArrayTag): only what this project calls.
package net.minecraft.nbt;

import java.util.Arrays;

public record ByteArrayTag(byte[] value) implements Tag {
    public byte[] getAsByteArray() { return value; }

    @Override public boolean equals(Object obj) { return obj instanceof ByteArrayTag other && Arrays.equals(value, other.value); }

    @Override public int hashCode() { return Arrays.hashCode(value); }

    @Override public String toString() { return Arrays.toString(value); }
}
