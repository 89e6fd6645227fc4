// Stand-in for the game's named-value interface (net.minecraft.util.StringRepresentable): only what this project calls.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
