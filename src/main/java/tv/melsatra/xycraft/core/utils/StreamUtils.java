package tv.melsatra.xycraft.core.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import tv.melsatra.xycraft.core.XyCraft;

/**
 * Keeps every XyCraft mod that finished setting up, in construction order, to stream over.
 */
public final class StreamUtils {
    private static final List<XyCraft> _mods = new CopyOnWriteArrayList<>();

    private StreamUtils() { }

    public static void setup(XyCraft mod) {
        _mods.add(mod);
        XyCraft.Logger.info("Set up {}", mod.getClass().getSimpleName());
    }

    public static Stream<XyCraft> mods() { return _mods.stream(); }
}
