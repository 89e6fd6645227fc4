// Stand-in for the game's key binding (net.minecraft.client.KeyMapping): whether the key is down, as the host's input sets it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private boolean _down;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {}

    public boolean isDown() { return _down; }

    public void setDown(boolean down) { _down = down; }
}
