// Stand-in for the game's texture manager (net.minecraft.client.renderer.texture.TextureManager): every texture asked for is an atlas here.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> _textures = new HashMap<>();

    public AbstractTexture getTexture(ResourceLocation location) { return _textures.computeIfAbsent(location, TextureAtlas::new); }
}
