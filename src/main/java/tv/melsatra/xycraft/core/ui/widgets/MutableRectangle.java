package tv.melsatra.xycraft.core.ui.widgets;

/**
 * A rectangle whose fields may be changed in place; the left and top edges are inside it, the
 * right and bottom edges are not.
 */
public class MutableRectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    public MutableRectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean contains(float pointX, float pointY) {
        return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
    }
}
