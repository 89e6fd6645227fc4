package tv.melsatra.xycraft.core.content.blocks;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Blocks and items that add their own lines to the hover text.
 */
public interface ITooltipProvider {
    void appendToolTip(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag);
}
