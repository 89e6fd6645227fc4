// Stand-in for the game's baked quad (net.minecraft.client.renderer.block.model.BakedQuad): which face, sprite and tint layer; no vertex data.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public record BakedQuad(int tintIndex, Direction direction, TextureAtlasSprite sprite) {}
