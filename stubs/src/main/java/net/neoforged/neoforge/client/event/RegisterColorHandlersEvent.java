// Stand-in for the loader's tint registration (net.neoforged.neoforge.client.event.RegisterColorHandlersEvent): keeps each block's and item's tint source.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

/**
 * Tints stay in these maps, unlike NeoForge, which hands them to the game's BlockColors and
 * ItemColors.
 */
public abstract class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        public final Map<net.minecraft.world.level.block.Block, BlockColor> Colors = new HashMap<>();

        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            for (var block : blocks) Colors.put(block, color);
        }
    }

    public static class Item extends RegisterColorHandlersEvent {
        public final Map<net.minecraft.world.item.Item, ItemColor> Colors = new HashMap<>();

        public void register(ItemColor color, ItemLike... items) {
            for (var item : items) Colors.put(item.asItem(), color);
        }
    }
}
