/*
 * Draws textured quads for UI: render fills an area with a sprite, and innerBlit, which
 * NineSlicedResource also calls with its own coordinates, builds one quad with the tesselator and
 * draws it at once.
 */
package tv.melsatra.xycraft.core.ui;

import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.joml.Matrix4f;

public final class TiledIcon {
    private TiledIcon() { }

    /**
     * Fills the area with the sprite: once stretched over it, or repeated in tiles from the top
     * left, the last row and column cut short along with their texture coordinates.
     */
    public static void render(PoseStack pose, float x, float y, float width, float height, float z, TextureAtlasSprite sprite, TileConfiguration config) {
        final var matrix = pose.last().pose();
        // Stretching maps the sprite's whole UV range onto the area in one quad.
        if (config.stretch()) {
            innerBlit(matrix, x, x + width, y, y + height, z, sprite.getU0(), sprite.getU1(), sprite.getV0(), sprite.getV1());
            return;
        }
        // With 16 by 16 tiles and an area 40 wide, the columns start at 0, 16 and 32; the last one
        // is 8 wide, so its maxU is U0 plus half the sprite's U range, which draws the left half
        // of the sprite.
        for (var top = 0f; top < height; top += config.tileHeight()) {
            final var tileHeight = Math.min(config.tileHeight(), height - top);
            final var maxV = sprite.getV0() + (sprite.getV1() - sprite.getV0()) * tileHeight / config.tileHeight();
            for (var left = 0f; left < width; left += config.tileWidth()) {
                final var tileWidth = Math.min(config.tileWidth(), width - left);
                final var maxU = sprite.getU0() + (sprite.getU1() - sprite.getU0()) * tileWidth / config.tileWidth();
                innerBlit(matrix, x + left, x + left + tileWidth, y + top, y + top + tileHeight, z, sprite.getU0(), maxU, sprite.getV0(), maxV);
            }
        }
    }

    /**
     * One textured quad from (x1, y1) to (x2, y2), with the bound texture's coordinates.
     */
    public static void innerBlit(Matrix4f matrix, float x1, float x2, float y1, float y2, float z, float minU, float maxU, float minV, float maxV) {
        // Each call begins its own buffer and draws it straight away, one draw per quad; the
        // caller must have bound the texture beforehand, as NineSlicedResource does with
        // setShaderTexture.
        final var buffer = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);
        // Vertices go top-left, bottom-left, bottom-right, then top-right.
        buffer.addVertex(matrix, x1, y1, z).setUv(minU, minV);
        buffer.addVertex(matrix, x1, y2, z).setUv(minU, maxV);
        buffer.addVertex(matrix, x2, y2, z).setUv(maxU, maxV);
        buffer.addVertex(matrix, x2, y1, z).setUv(maxU, minV);
        BufferUploader.drawWithShader(buffer.buildOrThrow());
    }

    public record TileConfiguration(boolean stretch, float tileWidth, float tileHeight) { }
}
