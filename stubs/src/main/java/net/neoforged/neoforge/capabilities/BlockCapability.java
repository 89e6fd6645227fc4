// Stand-in for the loader's block capability (net.neoforged.neoforge.capabilities.BlockCapability): only what this project calls.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

// Capabilities of one name and type are equal, so any caller creating it reaches the same providers.
public record BlockCapability<T, C>(ResourceLocation name, Class<T> typeClass) {
    // Providers by capability and block, filled through RegisterCapabilitiesEvent.
    static final Map<BlockCapability<?, ?>, Map<Block, IBlockCapabilityProvider<?, ?>>> Providers = new HashMap<>();

    public static <T> BlockCapability<T, @Nullable Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return new BlockCapability<>(name, typeClass);
    }

    // What the provider registered for the block at pos gives; null when none is registered.
    @SuppressWarnings("unchecked")
    public @Nullable T getCapability(Level level, BlockPos pos, C context) {
        BlockState state = level.getBlockState(pos);
        var provider = (IBlockCapabilityProvider<T, C>) Providers.getOrDefault(this, Map.of()).get(state.getBlock());
        return provider == null ? null : provider.getCapability(level, pos, state, context);
    }
}
