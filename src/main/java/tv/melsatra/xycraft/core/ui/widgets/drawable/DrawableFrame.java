/*
 * A widget that draws a nine-sliced border texture around its area and clips drawing to the region
 * inside that border. dimensions() raises the size to the texture's minimums and copies the
 * texture's insets into Padding. contains() and the scissor rectangle in drawPre both read
 * Padding: x and y are offsets from the left and top edges, while width and height are added to
 * the right and bottom edges. drawPre turns clipping on before the superclass step, and drawWidget
 * turns it off before the border itself is rendered, so the border is never cut by its own clip.
 */
package tv.melsatra.xycraft.core.ui.widgets.drawable;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;

import org.joml.Vector3f;

import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.ui.NineSlicedResource;
import tv.melsatra.xycraft.core.ui.widgets.DrawableWidget;
import tv.melsatra.xycraft.core.ui.widgets.MutableRectangle;

public class DrawableFrame extends DrawableWidget<DrawableFrame> {
    /**
     * The texture insets are stored with right and bottom as negatives, so adding them to the far
     * edges moves inward.
     */
    public final MutableRectangle Padding = new MutableRectangle(this.Dimensions.x, this.Dimensions.y, this.Dimensions.width, this.Dimensions.height);

    /**
     * texture() swaps this, but Padding and the minimum size only follow the new texture once
     * dimensions() is called again.
     */
    private NineSlicedResource _window = new NineSlicedResource(XyCore.resource("textures/gui/sliced/border.png"));

    protected DrawableFrame() { }

    public static DrawableFrame create() {
        return new DrawableFrame();
    }

    @Override
    public DrawableFrame dimensions(float x, float y, float width, float height) {
        super.dimensions(x, y, _window.getMinWidth(width), _window.getMinHeight(height));
        this.Padding.x      = _window.Padding.left();
        this.Padding.y      = _window.Padding.top();
        // For example a right inset of 4 on a 100-wide frame stores -4, putting the inner right
        // edge at 96.
        this.Padding.width  = -_window.Padding.right();
        this.Padding.height = -_window.Padding.bottom();
        return this;
    }

    /**
     * Raw values use the same convention as dimensions(); a later dimensions() call overwrites
     * them.
     */
    public DrawableFrame paddingOverride(float x, float y, float width, float height) {
        this.Padding.x      = x;
        this.Padding.y      = y;
        this.Padding.width  = width;
        this.Padding.height = height;
        return this;
    }

    @Override
    public boolean contains(double mouseX, double mouseY) {
        // With Dimensions (10, 10, 100, 50) and Padding (4, 4, -4, -4), the inner box starts at
        // (14, 14) and is 92 by 42.
        final var bounds = new MutableRectangle(this.Dimensions.x + this.Padding.x, this.Dimensions.y + this.Padding.y, this.Dimensions.width + this.Padding.width - this.Padding.x, this.Dimensions.height + this.Padding.height - this.Padding.y);
        return bounds.contains((float) mouseX, (float) mouseY);
    }

    public DrawableFrame texture(NineSlicedResource resource) {
        this._window = resource;
        return this;
    }

    @Override
    protected void drawPre(GuiGraphics graphics, float x, float y, double mouseX, double mouseY, int depth) {
        final var vec = new Vector3f();
        // Transforming the origin yields the pose's current translation, which is added because
        // the scissor works in screen coordinates that the pose does not affect.
        graphics.pose().last().pose().transformPosition(vec);
        // enableScissor takes two corners rather than a size, so the far corner adds the negative
        // padding to the frame's far edge.
        graphics.enableScissor((int) (this.Dimensions.x + this.Padding.x + x + vec.x), (int) (this.Dimensions.y + this.Padding.y + y + vec.y),
                (int) (this.Dimensions.x + this.Dimensions.width + this.Padding.width + x + vec.x), (int) (this.Dimensions.y + this.Dimensions.height + this.Padding.height + y + vec.y));
        super.drawPre(graphics, x, y, mouseX, mouseY, depth);
    }

    @Override
    public void drawWidget(GuiGraphics graphics, float x, float y, double mouseX, double mouseY, int depth) {
        graphics.disableScissor();
        RenderSystem.enableBlend();
        this._window.render(graphics.pose(), x + this.Dimensions.x, y + this.Dimensions.y, this.Dimensions.width, this.Dimensions.height, 1);
    }
}
