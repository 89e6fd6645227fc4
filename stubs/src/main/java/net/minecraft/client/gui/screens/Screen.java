// Stand-in for the game's screen (net.minecraft.client.gui.screens.Screen): only the shift key state, which tests set.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean ShiftDown;

    public static boolean hasShiftDown() { return ShiftDown; }
}
