package tv.melsatra.xycraft.core.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Blocks (or items) tinted by code: the client's colour handlers ask these for the ARGB tint.
 */
public interface IColoredBlock {
    int getColorOfBlock(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex);

    int getColorOfItem(ItemStack stack, int tintIndex);
}
