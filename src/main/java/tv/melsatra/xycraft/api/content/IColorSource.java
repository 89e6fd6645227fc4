package tv.melsatra.xycraft.api.content;

/**
 * Anything that gives an ARGB colour.
 */
public interface IColorSource {
    int getColor();
}
