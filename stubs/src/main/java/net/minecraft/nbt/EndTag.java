// Stand-in for the game's empty NBT tag (net.minecraft.nbt.EndTag): only what this project calls.
package net.minecraft.nbt;

public enum EndTag implements Tag {
    INSTANCE;
}
