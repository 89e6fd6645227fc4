// Stand-in for the game's chunk position (net.minecraft.world.level.ChunkPos): only what this project calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/**
 * A chunk is 16 by 16 blocks; the position is the block x and z shifted down by 4.
 */
public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public ChunkPos(BlockPos pos) {
        this(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public static long asLong(int x, int z) {
        return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
    }

    public static long asLong(BlockPos pos) {
        return asLong(pos.getX() >> 4, pos.getZ() >> 4);
    }
}
