// Stand-in for the game's block entity type (net.minecraft.world.level.block.entity.BlockEntityType): keeps the factory it is given and makes the type's block entities with it, as the game does.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> _factory;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Type<?> dataType) {
        _factory = factory;
    }

    public T create(BlockPos pos, BlockState state) { return _factory.create(pos, state); }

    // The factory of a type's block entities, usually a block entity's constructor.
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
