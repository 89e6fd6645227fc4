// Stand-in for the game's item (net.minecraft.world.item.Item): only what this project calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    private final int _maxStackSize;

    public Item(Properties properties) {
        _maxStackSize = properties._maxStackSize;
    }

    public int getDefaultMaxStackSize() { return _maxStackSize; }

    @Override
    public Item asItem() { return this; }

    // "item.<namespace>.<path>" of the item's registry id.
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    /**
     * Holds only the stack size; the game's Properties also set other things, such as durability.
     */
    public static class Properties {
        private int _maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            _maxStackSize = maxStackSize;
            return this;
        }
    }
}
