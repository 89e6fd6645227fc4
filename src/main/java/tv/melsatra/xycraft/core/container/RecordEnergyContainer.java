/*
 * Holds energy amounts as one int per slot in an array, with all slots sharing a single positive
 * capacity, and reports each change through an optional callback. The of and simple factories
 * build zeroed slots, while from clones an existing array. slice returns a live view over a
 * sub-range that maps its indices onto the outer array and routes writes back through the outer
 * set, so the callback still fires.
 */
package tv.melsatra.xycraft.core.container;

import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.container.energy.EnergyContainer;

/**
 * The generated accessor slots() hands out the backing array itself, and the generated equals
 * compares arrays by reference, so two containers with equal values in separate arrays are not
 * equal.
 */
public record RecordEnergyContainer(int[] slots, int capacity, @Nullable Runnable updateCallback) implements EnergyContainer {

    /**
     * Rejects a null array, an empty array (checkIndex(0, 0) throws) and a capacity of zero or
     * less.
     */
    public RecordEnergyContainer
    {
        Objects.requireNonNull(slots);
        Objects.checkIndex(0, slots.length);
        if (capacity <= 0) throw new IllegalArgumentException("Capacity must be greater than 0");
    }

    public static RecordEnergyContainer simple()
    {
        return of(1, 1000);
    }

    public static RecordEnergyContainer of(int size, int capacity)
    {
        return of(size, capacity, null);
    }

    public static RecordEnergyContainer of(int size, int capacity, @Nullable Runnable updateCallback)
    {
        return new RecordEnergyContainer(new int[size], capacity, updateCallback);
    }

    public static RecordEnergyContainer from(int[] values, int capacity)
    {
        return RecordEnergyContainer.from(values, capacity, null);
    }

    public static RecordEnergyContainer from(int[] values, int capacity, Runnable updateCallback)
    {
        // Cloning keeps the caller's array separate from the container, so later edits on either
        // side do not affect the other.
        return new RecordEnergyContainer(values.clone(), capacity, updateCallback);
    }

    @Override
    public int size()
    {
        return slots.length;
    }

    @Override
    public int getCapacity(int slot)
    {
        Objects.checkIndex(slot, size());
        // Every slot reports the same capacity; the index is only checked for range.
        return capacity;
    }

    @Override
    public int get(int slot)
    {
        Objects.checkIndex(slot, size());
        return slots[slot];
    }

    @Override
    public void set(int slot, int value)
    {
        Objects.checkIndex(slot, size());
        slots[slot] = value;
        // The value is stored as given, and the callback runs on every call, even when the value
        // is unchanged.
        if (updateCallback != null) updateCallback.run();
    }

    @Override
    public void clear()
    {
        Arrays.fill(slots, 0);
        if (updateCallback != null) updateCallback.run();
    }

    @Override
    @Contract(pure = true)
    public int @NotNull [] copyContents()
    {
        // Returns a copy, so callers cannot change the stored amounts through it.
        return slots.clone();
    }

    @Override
    public @NotNull EnergyContainer slice(final int from, final int to)
    {
        Objects.checkFromToIndex(from, to, size());
        // Example: slice(1, 3) on a 4-slot container gives a view of size 2 whose slot 0 is outer
        // slot 1.
        return new Slice(from, to - from);
    }

    private class Slice implements EnergyContainer
    {
        private final int start;
        private final int length;

        public Slice(final int start, final int length)
        {
            this.start = start;
            this.length = length;
        }

        @Override
        public int size()
        {
            return length;
        }

        @Override
        public int get(final int slot)
        {
            Objects.checkIndex(slot, size());
            return RecordEnergyContainer.this.get(slot + start);
        }

        @Override
        public void set(final int slot, final int value)
        {
            Objects.checkIndex(slot, size());
            RecordEnergyContainer.this.set(slot + start, value);
        }

        @Override
        public int getCapacity(final int slot)
        {
            Objects.checkIndex(slot, size());
            return RecordEnergyContainer.this.getCapacity(slot + start);
        }

        @Override
        public void clear()
        {
            // Fills only this view's range straight into the backing array, then runs the callback
            // once for the whole range rather than once per slot.
            Arrays.fill(slots, start, start + length, 0);
            if (updateCallback != null) updateCallback.run();
        }

        @Override
        public @NotNull EnergyContainer slice(final int from, final int to)
        {
            Objects.checkFromToIndex(from, to, length);

            // Offsets add up: slice(1, 2) of a view starting at 2 covers outer slot 3 only.
            return new RecordEnergyContainer.Slice(start + from, to - from);
        }
    }
}
