// Stand-in for the loader's block capability (net.neoforged.neoforge.capabilities.BlockCapability): only what this project calls.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

// Capabilities of one name and type are equal, so any caller creating it reaches the same providers.
public record BlockCapability<T, C>(ResourceLocation name, Class<T> typeClass) {
    public static <T> BlockCapability<T, @Nullable Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return new BlockCapability<>(name, typeClass);
    }
}
