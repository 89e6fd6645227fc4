// Stand-in for the game's block position (net.minecraft.core.BlockPos): only what this project calls.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }
}
