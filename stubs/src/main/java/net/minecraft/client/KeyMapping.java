// Stand-in for the game's key binding (net.minecraft.client.KeyMapping): input is not read here, so nothing is kept.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {}
}
