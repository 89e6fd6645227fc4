package tv.melsatra.xycraft.core.ui.widgets;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * A widget placed by Dimensions inside its parent, with child widgets placed inside it. The x and
 * y given to the drawing methods are the parent's origin; mouse positions are in the parent's
 * space too.
 */
public abstract class DrawableWidget<T extends DrawableWidget<T>> {
    public final MutableRectangle Dimensions = new MutableRectangle(0, 0, 0, 0);
    public boolean Visible = true;

    private final List<DrawableWidget<?>> _children = new ArrayList<>();

    @SuppressWarnings ("unchecked")
    public T dimensions(float x, float y, float width, float height) {
        Dimensions.x = x;
        Dimensions.y = y;
        Dimensions.width = width;
        Dimensions.height = height;
        return (T) this;
    }

    @SuppressWarnings ("unchecked")
    public T add(DrawableWidget<?> child) {
        _children.add(child);
        return (T) this;
    }

    public boolean contains(double mouseX, double mouseY) {
        return Dimensions.contains((float) mouseX, (float) mouseY);
    }

    /**
     * Draws nothing while hidden; otherwise drawPre (the children), then the widget over them.
     */
    public void draw(GuiGraphics graphics, float x, float y, double mouseX, double mouseY, int depth) {
        if (!Visible) return;
        drawPre(graphics, x, y, mouseX, mouseY, depth);
        drawWidget(graphics, x, y, mouseX, mouseY, depth);
    }

    protected void drawPre(GuiGraphics graphics, float x, float y, double mouseX, double mouseY, int depth) {
        for (var child : _children) {
            child.draw(graphics, x + Dimensions.x, y + Dimensions.y, mouseX - Dimensions.x, mouseY - Dimensions.y, depth + 1);
        }
    }

    protected abstract void drawWidget(GuiGraphics graphics, float x, float y, double mouseX, double mouseY, int depth);

    /**
     * Adds the tooltip lines of the visible children.
     */
    public void appendToolTips(double mouseX, double mouseY, List<Component> tooltip) {
        for (var child : _children) {
            if (child.Visible) child.appendToolTips(mouseX - Dimensions.x, mouseY - Dimensions.y, tooltip);
        }
    }
}
