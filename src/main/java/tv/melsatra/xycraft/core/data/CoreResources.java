/*
 * Shared resource locations; CloudFX is built by XyCore.resource from the path block/cloudfx.
 */
package tv.melsatra.xycraft.core.data;

import net.minecraft.resources.ResourceLocation;

import tv.melsatra.xycraft.core.XyCore;

public interface CoreResources {
    ResourceLocation CloudFX = XyCore.resource("block/cloudfx");
}
