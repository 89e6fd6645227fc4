// Stand-in for the game's numeric NBT tag (net.minecraft.nbt.NumericTag): only what this project calls.
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number getAsNumber();
}
