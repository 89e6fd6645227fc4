/*
 * Asks the mod loader's ModList whether a mod with the given id is loaded.
 */
package tv.melsatra.xycraft.core.utils.compat;

import net.neoforged.fml.ModList;

public final class ModUtils {
    private ModUtils() {}

    public static boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }
}
