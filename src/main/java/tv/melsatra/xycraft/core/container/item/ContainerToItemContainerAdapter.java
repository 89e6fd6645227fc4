/*
 * Lets code written for ItemContainer work on a vanilla Container's slots by passing each call on
 * to it.
 */
package tv.melsatra.xycraft.core.container.item;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Presents a vanilla Container as an ItemContainer; every call goes to the container.
 */
public record ContainerToItemContainerAdapter(Container container) implements ItemContainer {
    @Override
    public int size() {
        return container.getContainerSize();
    }

    @Override
    public @NotNull ItemStack get(int slot) {
        return container.getItem(slot);
    }

    @Override
    public void set(int slot, @NotNull ItemStack stack) {
        container.setItem(slot, stack);
    }

    @Override
    public boolean isValid(int slot, @NotNull ItemStack stack) {
        // Validity is whatever the container's canPlaceItem allows.
        return container.canPlaceItem(slot, stack);
    }

    @Override
    public int getSlotCapacity(int slot) {
        // The slot is ignored: every slot reports the container's one maximum stack size.
        return container.getMaxStackSize();
    }

    @Override
    public boolean isEmpty() {
        return container.isEmpty();
    }
}
