// Stand-in for the loader's block capability cache (net.neoforged.neoforge.capabilities.BlockCapabilityCache): only what this project calls.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.jetbrains.annotations.Nullable;

// Looks the capability up again on every call, so it always sees the level as it is.
public record BlockCapabilityCache<T, C>(BlockCapability<T, C> capability, ServerLevel level, BlockPos pos, C context) {
    public static <T, C> BlockCapabilityCache<T, C> create(BlockCapability<T, C> capability, ServerLevel level, BlockPos pos, C context) {
        return new BlockCapabilityCache<>(capability, level, pos, context);
    }

    public @Nullable T getCapability() { return level.getCapability(capability, pos, context); }
}
