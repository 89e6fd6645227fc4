/*
 * of casts the level's light engine to this interface and throws ClassCastException when the
 * engine does not implement it.
 */
package tv.melsatra.xycraft.core.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ILevelLightEngineMix {
    static ILevelLightEngineMix of(Level level) {
        return (ILevelLightEngineMix) level.getLightEngine();
    }

    void xycraft$checkVolume(BlockPos pos);
}
