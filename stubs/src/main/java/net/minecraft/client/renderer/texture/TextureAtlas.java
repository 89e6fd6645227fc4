// Stand-in for the game's texture atlas (net.minecraft.client.renderer.texture.TextureAtlas): one sprite per id, made when first asked for.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas extends AbstractTexture {
    private final ResourceLocation _location;
    private final Map<ResourceLocation, TextureAtlasSprite> _sprites = new HashMap<>();

    public TextureAtlas(ResourceLocation location) {
        _location = location;
    }

    public ResourceLocation location() { return _location; }

    public TextureAtlasSprite getSprite(ResourceLocation name) { return _sprites.computeIfAbsent(name, n -> new TextureAtlasSprite()); }
}
