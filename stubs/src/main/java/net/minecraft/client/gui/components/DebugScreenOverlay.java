// Stand-in for the game's debug overlay (net.minecraft.client.gui.components.DebugScreenOverlay): only whether it is shown.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    private boolean _shown;

    public boolean showDebugScreen() { return _shown; }

    public void toggleOverlay() { _shown = !_shown; }
}
