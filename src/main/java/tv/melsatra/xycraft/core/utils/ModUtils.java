/*
 * Mod-presence helpers: isModLoaded asks the loader's mod list, and ModCheck binds one mod id so
 * it can test that mod and build resource locations in its namespace.
 */
package tv.melsatra.xycraft.core.utils;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;

public class ModUtils {
    public record ModCheck(String modId) {
        public boolean isLoaded() {
            return isModLoaded(modId());
        }

        public ResourceLocation resource(String id) {
            return ResourceLocation.fromNamespaceAndPath(modId(), id);
        }
    }

    public static boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }
}
