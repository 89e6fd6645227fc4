// Stand-in for the game's block entity type (net.minecraft.world.level.block.entity.BlockEntityType): only what this project calls.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;

import java.util.Set;

import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class BlockEntityType<T extends BlockEntity> {
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Type<?> dataType) {}

    // The factory of a type's block entities; the game calls it, this project only hands it on.
    public interface BlockEntitySupplier<T extends BlockEntity> {}
}
