package tv.melsatra.xycraft.core.client.render.texture;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.client.renderer.texture.atlas.SpriteSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;


/**
 * Atlas source of effect sprites, read from {"type": "xycraft_core:fxsprite", "sprites": [ids]}.
 * Each id names textures/<path>.png in its namespace and is added to the atlas under that id; ids
 * without a texture are left out.
 */
public record FXAtlasSpriteSource(List<ResourceLocation> sprites) implements SpriteSource {
    public static final MapCodec<FXAtlasSpriteSource> CODEC = ResourceLocation.CODEC.listOf().fieldOf("sprites").xmap(FXAtlasSpriteSource::new, FXAtlasSpriteSource::sprites);

    @Override
    public void run(ResourceManager manager, Output output) {
        for (var sprite : sprites) {
            manager.getResource(ResourceLocation.fromNamespaceAndPath(sprite.getNamespace(), "textures/" + sprite.getPath() + ".png"))
                   .ifPresent(resource -> output.add(sprite, resource));
        }
    }
}
