// Stand-in for the game's render state (com.mojang.blaze3d.systems.RenderSystem): drawing state does nothing.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static void enableBlend() {}

    public static void setShaderTexture(int unit, ResourceLocation texture) {}

    public static void _setShaderTexture(int unit, ResourceLocation texture) {}
}
