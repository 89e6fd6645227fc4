// Stand-in for the game's input constants (com.mojang.blaze3d.platform.InputConstants): only the key types.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
