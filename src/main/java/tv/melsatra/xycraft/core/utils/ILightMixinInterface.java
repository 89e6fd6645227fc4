/*
 * Declares one hook, xycraft$checkVolume, that takes a block position.
 */
package tv.melsatra.xycraft.core.utils;

import net.minecraft.core.BlockPos;

public interface ILightMixinInterface {
    void xycraft$checkVolume(BlockPos pos);
}
