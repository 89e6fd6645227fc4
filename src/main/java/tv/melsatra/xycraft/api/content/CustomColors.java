package tv.melsatra.xycraft.api.content;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * The colours content comes in. Each starts at its default ARGB colour; the client's colour
 * settings replace it through setColor.
 */
public enum CustomColors implements StringRepresentable, IColorSource {
    Blue(0xFF1164FF),
    Green(0xFF00FF00),
    Red(0xFFFF0000),
    Dark(0xFF1E1E1E),
    Light(0xFFFFFFFF);

    private int _color;

    CustomColors(int color) {
        _color = color;
    }

    @Override
    public int getColor() { return _color; }

    public void setColor(int color) { _color = color; }

    // "blue", "green", ...: the suffix of coloured ids and tag paths.
    @Override
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
}
