/*
 * Wraps a mod id, checking whether it is loaded and building resource locations under its
 * namespace.
 */
package tv.melsatra.xycraft.core.utils.compat;

import net.minecraft.resources.ResourceLocation;

public record ExternalMod(String modId) {
    public boolean isLoaded() {
        return ModUtils.isModLoaded(modId());
    }

    public ResourceLocation resource(String id) {
        return ResourceLocation.fromNamespaceAndPath(modId(), id);
    }
}
