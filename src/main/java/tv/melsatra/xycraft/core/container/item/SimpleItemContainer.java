/*
 * Stores item stacks in a fixed-size list that starts with every slot empty, and runs an optional
 * callback after every set and clear. Slices are inner views that shift indexes by their start and
 * read and write the same list, so changes made through a slice are visible in the container and
 * fire the same callback.
 */
package tv.melsatra.xycraft.core.container.item;

import java.util.Collections;
import java.util.Objects;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SimpleItemContainer implements ItemContainer {
    /**
     * The size is fixed when constructed; set replaces entries in place.
     */
    private final NonNullList<ItemStack> items;
    /**
     * Run after every change made through set or clear, when present.
     */
    private final @Nullable Runnable updateCallback;

    public SimpleItemContainer() {
        // Defaults to a single slot.
        this(1);
    }

    public SimpleItemContainer(int size, @Nullable Runnable updateCallback) {
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);
        this.updateCallback = updateCallback;
    }

    public SimpleItemContainer(int size) {
        this(size, null);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public @NotNull ItemStack get(int slot) {
        Objects.checkIndex(slot, size());
        // Returns the stored stack itself, so changing it directly alters the contents without
        // running the callback.
        return this.items.get(slot);
    }

    @Override
    public void set(int slot, @NotNull ItemStack stack) {
        Objects.checkIndex(slot, size());
        this.items.set(slot, stack);
        if (this.updateCallback != null)
            this.updateCallback.run();
    }

    @Override
    public boolean isValid(int slot, @NotNull ItemStack stack) {
        Objects.checkIndex(slot, size());
        // Any stack is accepted in any slot that exists.
        return true;
    }

    @Override
    public void clear() {
        // Empties every slot and then runs the callback once, instead of once per slot as the
        // default clear would.
        Collections.fill(items, ItemStack.EMPTY);
        if (this.updateCallback != null)
            this.updateCallback.run();
    }

    @Override
    public @NotNull ItemContainer slice(int from, int to) {
        Objects.checkFromToIndex(from, to, size());
        return new Slice(from, to - from);
    }

    public static SimpleItemContainer from(NonNullList<ItemStack> items) {
        // Built without a callback, so copying the stacks in triggers no notifications.
        var inventory = new SimpleItemContainer(items.size());
        for (int i = 0; i < items.size(); i++)
            inventory.set(i, items.get(i).copy());
        return inventory;
    }

    /**
     * A view over a run of the owning container's slots; it holds only an offset and a length.
     */
    private class Slice implements ItemContainer {
        private final int start;
        private final int length;

        public Slice(int start, int length) {
            this.start = start;
            this.length = length;
        }

        @Override
        public int start() {
            return start;
        }

        @Override
        public int size() {
            return length;
        }

        @Override
        public @NotNull ItemStack get(int slot) {
            Objects.checkIndex(slot, this.length);
            // Slot 0 of a slice starting at 3 reads slot 3 of the owning container.
            return SimpleItemContainer.this.get(slot + start);
        }

        @Override
        public void set(int slot, @NotNull ItemStack stack) {
            Objects.checkIndex(slot, this.length);
            SimpleItemContainer.this.set(slot + this.start, stack);
        }

        @Override
        public boolean isValid(int slot, @NotNull ItemStack stack) {
            Objects.checkIndex(slot, this.length);
            return SimpleItemContainer.this.isValid(slot + start, stack);
        }

        @Override
        public void clear() {
            // Writes the list directly so the callback runs once after the whole range is cleared.
            for (int i = 0; i < length; i++)
                SimpleItemContainer.this.items.set(i + start, ItemStack.EMPTY);
            if (SimpleItemContainer.this.updateCallback != null)
                SimpleItemContainer.this.updateCallback.run();
        }

        @Override
        public @NotNull ItemContainer slice(int from, int to) {
            Objects.checkFromToIndex(from, to, length);
            // Offsets add up, so a slice of a slice still points into the owning container's list.
            return new Slice(start + from, to - from);
        }
    }
}
