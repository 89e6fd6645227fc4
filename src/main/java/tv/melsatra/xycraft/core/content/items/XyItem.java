package tv.melsatra.xycraft.core.content.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import tv.melsatra.xycraft.core.content.blocks.ITooltipProvider;

/**
 * Base item: a subclass that is an ITooltipProvider adds its lines to the hover text.
 */
public class XyItem extends Item {
    public XyItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        if (this instanceof ITooltipProvider tooltipProvider)
            tooltipProvider.appendToolTip(stack, context, tooltip, flag);
    }
}
