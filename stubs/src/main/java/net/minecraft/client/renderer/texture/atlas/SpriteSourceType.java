// Stand-in for the game's sprite source type (net.minecraft.client.renderer.texture.atlas.SpriteSourceType): the codec of a kind of source.
package net.minecraft.client.renderer.texture.atlas;

import com.mojang.serialization.MapCodec;

public record SpriteSourceType(MapCodec<? extends SpriteSource> codec) {}
