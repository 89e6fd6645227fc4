// Stand-in for the game's NBT tag (net.minecraft.nbt.Tag): only what this project calls.
package net.minecraft.nbt;

public interface Tag {}
