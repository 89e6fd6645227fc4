/*
 * Lets code that expects a vanilla Container use an ItemContainer's slots by passing each call on
 * to it.
 */
package tv.melsatra.xycraft.core.container.item;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Presents an ItemContainer as a vanilla Container; every call goes to the item container.
 */
public record ItemContainerToContainerAdapter(ItemContainer container) implements Container {
    @Override
    public int getContainerSize() {
        return container.size();
    }

    @Override
    public boolean isEmpty() {
        return container.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return container.get(slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        container.set(slot, stack);
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // Vanilla placement checks use the ItemContainer's isValid rule for that slot and stack.
        return container.isValid(slot, stack);
    }
}
