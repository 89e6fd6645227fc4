// Stand-in for the game's block list (net.minecraft.world.level.block.Blocks): only the blocks this project names.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    private Blocks() {}

    public static final Block AIR = register("air", BlockBehaviour.Properties.of().noCollission().air());
    public static final Block STONE = register("stone", BlockBehaviour.Properties.of().requiresCorrectToolForDrops().destroyTime(1.5f));

    /**
     * Empty properties give destroy time 0 and no tool requirement, where the game's observer
     * takes 3 and needs the correct tool.
     */
    public static final Block OBSERVER = BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", "observer"), new ObserverBlock(BlockBehaviour.Properties.of()));

    private static Block register(String name, BlockBehaviour.Properties properties) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Block(properties));
    }
}
