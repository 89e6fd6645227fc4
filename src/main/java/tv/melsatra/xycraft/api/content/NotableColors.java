package tv.melsatra.xycraft.api.content;

/**
 * Single colours with a meaning of their own, set like CustomColors.
 */
public enum NotableColors implements IColorSource {
    Creative(0xFFE78122);

    private int _color;

    NotableColors(int color) {
        _color = color;
    }

    @Override
    public int getColor() { return _color; }

    public void setColor(int color) { _color = color; }
}
