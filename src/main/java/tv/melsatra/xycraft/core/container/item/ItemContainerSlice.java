/*
 * Shifts each slot index by start before passing the call to parent, so a slice reads and writes
 * the parent's own slots.
 */
package tv.melsatra.xycraft.core.container.item;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import net.minecraft.world.item.ItemStack;

/**
 * View of length slots starting at parent slot start.
 */
public record ItemContainerSlice(ItemContainer parent, int start, int length) implements ItemContainer {
    @Override
    public int size() {
        return length;
    }

    @Override
    public @NotNull ItemStack get(int slot) {
        // Indexes below 0 or at or past length throw IndexOutOfBoundsException. With start 3 and
        // length 4, slot 2 reaches parent slot 5 and slot 4 throws.
        Objects.checkIndex(slot, length);
        return parent.get(slot + start);
    }

    @Override
    public void set(int slot, @NotNull ItemStack stack) {
        Objects.checkIndex(slot, length);
        parent.set(slot + start, stack);
    }

    @Override
    public boolean isValid(int slot, @NotNull ItemStack stack) {
        Objects.checkIndex(slot, length);
        return parent.isValid(slot + start, stack);
    }

    @Override
    public int getSlotCapacity(int slot) {
        Objects.checkIndex(slot, length);
        return parent.getSlotCapacity(slot + start);
    }

    @Override
    public @NotNull ItemContainer slice(int from, int to) {
        // A slice of a slice points straight at the parent with the offsets added. With start 3,
        // slice(1, 3) gives start 4 and length 2, so nested views never chain.
        Objects.checkFromToIndex(from, to, length);
        return new ItemContainerSlice(parent, start + from, to - from);
    }
}
