package tv.melsatra.xycraft.core.ui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

/**
 * A texture cut into nine parts by its border: corners keep their size, edges and centre stretch.
 * Padding is the border on each side in texture pixels, which is also where content starts.
 */
public class NineSlicedResource {
    private final ResourceLocation _texture;
    private final float _textureWidth;
    private final float _textureHeight;
    public final Insets Padding;

    /**
     * A 16 by 16 texture with a 4 pixel border.
     */
    public NineSlicedResource(ResourceLocation texture) {
        this(texture, 16, 16, new Insets(4, 4, 4, 4));
    }

    public NineSlicedResource(ResourceLocation texture, float textureWidth, float textureHeight, Insets padding) {
        _texture = texture;
        _textureWidth = textureWidth;
        _textureHeight = textureHeight;
        Padding = padding;
    }

    // At least both borders wide, so the corners never overlap.
    public float getMinWidth(float width) {
        return Math.max(width, Padding.left() + Padding.right());
    }

    public float getMinHeight(float height) {
        return Math.max(height, Padding.top() + Padding.bottom());
    }

    /**
     * Scale multiplies the border's size on screen.
     */
    public void render(PoseStack pose, float x, float y, float width, float height, float scale) {
        RenderSystem.setShaderTexture(0, _texture);
        final float[] xs = { x, x + Padding.left() * scale, x + width - Padding.right() * scale, x + width };
        final float[] ys = { y, y + Padding.top() * scale, y + height - Padding.bottom() * scale, y + height };
        final float[] us = { 0, Padding.left() / _textureWidth, 1 - Padding.right() / _textureWidth, 1 };
        final float[] vs = { 0, Padding.top() / _textureHeight, 1 - Padding.bottom() / _textureHeight, 1 };
        for (var column = 0; column < 3; column++) {
            for (var row = 0; row < 3; row++) {
                TiledIcon.innerBlit(pose.last().pose(), xs[column], xs[column + 1], ys[row], ys[row + 1], 0, us[column], us[column + 1], vs[row], vs[row + 1]);
            }
        }
    }

    public record Insets(float left, float top, float right, float bottom) { }
}
