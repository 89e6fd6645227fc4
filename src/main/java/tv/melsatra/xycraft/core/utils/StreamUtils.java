package tv.melsatra.xycraft.core.utils;

import tv.melsatra.xycraft.core.XyCraft;

/**
 * Runs once a XyCraft mod has bound all its registers.
 */
public final class StreamUtils {
    private StreamUtils() { }

    public static void setup(XyCraft mod) {
        XyCraft.Logger.info("Set up {}", mod.getClass().getSimpleName());
    }
}
