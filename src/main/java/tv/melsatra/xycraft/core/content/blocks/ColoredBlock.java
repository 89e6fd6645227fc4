/*
 * A block whose block and item tints both come from one colour source, read again on every call.
 */
package tv.melsatra.xycraft.core.content.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.api.content.IColorSource;

/**
 * A block tinted, as block and as item, by its colour source's current colour.
 */
public class ColoredBlock extends XyBlock implements IColoredBlock {
    private final IColorSource _color;

    public ColoredBlock(IColorSource color, Properties properties) {
        super(properties);
        _color = color;
    }

    /**
     * The state, level, position and tint index are ignored, so every placed block and every tint
     * layer shows the same colour.
     */
    @Override
    public int getColorOfBlock(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int tintIndex) { return _color.getColor(); }

    @Override
    public int getColorOfItem(ItemStack stack, int tintIndex) { return _color.getColor(); }
}
