// Stand-in for the loader's tooltip event (net.neoforged.neoforge.event.entity.player.ItemTooltipEvent): the lines of a stack's tooltip, which handlers add to.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack _stack;
    private final List<Component> _toolTip;
    private final TooltipFlag _flags;

    public ItemTooltipEvent(ItemStack stack, List<Component> toolTip, TooltipFlag flags) {
        _stack = stack;
        _toolTip = toolTip;
        _flags = flags;
    }

    public ItemStack getItemStack() { return _stack; }

    public List<Component> getToolTip() { return _toolTip; }

    public TooltipFlag getFlags() { return _flags; }
}
