// Stand-in for the game's NBT string tag (net.minecraft.nbt.StringTag): only what this project calls.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) { return new StringTag(value); }

    public String getAsString() { return value; }
}
