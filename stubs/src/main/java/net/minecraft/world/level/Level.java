// Stand-in for the game's level (net.minecraft.world.level.Level): block states by position; placing calls the blocks' remove and place hooks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.Nullable;

// The level is its attachments' holder, so attachment factories and serializers are handed the level.
public class Level extends AttachmentHolder implements BlockAndTintGetter {
    private final Map<BlockPos, BlockState> _states = new HashMap<>();
    private final boolean _isClientSide;
    private final List<Player> _players = new ArrayList<>();
    private final LevelLightEngine _lightEngine = new LevelLightEngine();

    public Level(boolean isClientSide) {
        _isClientSide = isClientSide;
    }

    public boolean isClientSide() { return _isClientSide; }

    public LevelLightEngine getLightEngine() { return _lightEngine; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return _states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos at = new BlockPos(pos);
        BlockState old = getBlockState(at);
        if (state.isAir()) _states.remove(at);
        else _states.put(at, state);
        old.onRemove(this, at, state, false);
        state.onPlace(this, at, old, false);
        return true;
    }

    public LevelChunk getChunkAt(BlockPos pos) { return new LevelChunk(new ChunkPos(pos)); }

    // Neighbour updates and client redraws are not simulated here.
    public void markAndNotifyBlock(BlockPos pos, LevelChunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {}

    public <T, C> @Nullable T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) { return capability.getCapability(this, pos, context); }

    // No capability caches are kept here, so there is nothing to drop.
    public void invalidateCapabilities(BlockPos pos) {}

    // The players in this level; whoever places a player here adds it.
    public List<Player> players() { return _players; }

    // Only players are kept as entities here.
    public Entity getEntity(int id) { return _players.stream().filter(player -> player.getId() == id).findFirst().orElse(null); }
}
