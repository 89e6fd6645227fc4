package tv.melsatra.xycraft.core.utils;

import net.minecraft.world.item.DyeColor;

import org.joml.Vector4f;

public final class ColorUtils {
    private ColorUtils() { }

    /**
     * The dye's colour with full alpha, as ARGB.
     */
    public static int getColorFromDye(DyeColor dye) {
        return 0xFF000000 | dye.getTextureDiffuseColor();
    }

    /**
     * Splits an ARGB int into red, green, blue and alpha, each from 0 to 1.
     */
    public static Vector4f convertToRGBAVec(int argb) {
        return new Vector4f((argb >> 16 & 0xFF) / 255f, (argb >> 8 & 0xFF) / 255f, (argb & 0xFF) / 255f, (argb >>> 24) / 255f);
    }
}
