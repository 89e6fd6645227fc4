/*
 * Uses only state's block: its default state takes every shared property value from other.
 */
package tv.melsatra.xycraft.core.utils;

import net.minecraft.world.level.block.state.BlockState;

public class BlockStateUtils {
    public static BlockState combineStates(BlockState state, BlockState other){
        return state.getBlock().withPropertiesOf(other);
    }
}
