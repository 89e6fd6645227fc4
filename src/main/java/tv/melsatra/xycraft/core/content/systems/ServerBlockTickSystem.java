package tv.melsatra.xycraft.core.content.systems;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

/**
 * Ticks the positions its blocks (of type B) add when placed and remove when removed, per server
 * level.
 */
public abstract class ServerBlockTickSystem<B extends Block> extends LevelSystemBase<Set<BlockPos>> {
    @Override
    protected Set<BlockPos> createLevelData() { return new LinkedHashSet<>(); }

    public void add(ServerLevel level, BlockPos pos) { getLevelData(level).add(new BlockPos(pos)); }

    public void remove(ServerLevel level, BlockPos pos) { getLevelData(level).remove(pos); }

    /**
     * Runs over a copy, so tickBlock may add or remove positions.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void run(ServerLevel level, Set<BlockPos> positions) {
        for (BlockPos pos : List.copyOf(positions)) tickBlock(level, pos, (B) level.getBlockState(pos).getBlock());
    }

    protected abstract void tickBlock(ServerLevel level, BlockPos pos, B block);
}
