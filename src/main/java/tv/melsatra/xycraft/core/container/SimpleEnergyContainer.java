/*
 * Stores energy per slot in an int array with one shared positive capacity and an optional change
 * callback. It offers the same factories, accessors and live slices as RecordEnergyContainer, but
 * as a plain class with hand-written equals, hashCode and toString. The constructor keeps the
 * array it is given, from clones first, and of creates a zeroed one. Slices shift indices onto the
 * outer array and write through the outer set, so the callback fires for writes made through any
 * view.
 */
package tv.melsatra.xycraft.core.container;

import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.container.energy.EnergyContainer;

public class SimpleEnergyContainer implements EnergyContainer {

    private final int[]     _slots;
    private final int       _capacity;
    private final @Nullable Runnable _updateCallback;

    /**
     * Throws on a null or empty array and on a capacity of zero or less; the array is kept, not
     * copied, so whoever passed it can still change the stored values.
     */
    public SimpleEnergyContainer(int[] slots, int capacity, @Nullable Runnable updateCallback)
    {
        Objects.requireNonNull(slots);
        Objects.checkIndex(0, slots.length);
        if (capacity <= 0) throw new IllegalArgumentException("Capacity must be greater than 0");
        _slots = slots;
        _capacity = capacity;
        _updateCallback = updateCallback;
    }

    public static SimpleEnergyContainer simple()
    {
        return of(1, 1000);
    }

    public static SimpleEnergyContainer of(int size, int capacity)
    {
        return of(size, capacity, null);
    }

    public static SimpleEnergyContainer of(int size, int capacity, @Nullable Runnable updateCallback)
    {
        return new SimpleEnergyContainer(new int[size], capacity, updateCallback);
    }

    public static SimpleEnergyContainer from(int[] values, int capacity)
    {
        return SimpleEnergyContainer.from(values, capacity, null);
    }

    public static SimpleEnergyContainer from(int[] values, int capacity, Runnable updateCallback)
    {
        // Cloning here is what sets from apart from the constructor: the container gets its own
        // array.
        return new SimpleEnergyContainer(values.clone(), capacity, updateCallback);
    }

    @Override
    public int size()
    {
        return _slots.length;
    }

    @Override
    public int getCapacity(int slot)
    {
        Objects.checkIndex(slot, size());
        return _capacity;
    }

    @Override
    public int get(int slot)
    {
        Objects.checkIndex(slot, size());
        return _slots[slot];
    }

    @Override
    public void set(int slot, int value)
    {
        Objects.checkIndex(slot, size());
        _slots[slot] = value;
        // Runs the callback after every store, even if the value did not change.
        if (_updateCallback != null) _updateCallback.run();
    }

    @Override
    public void clear()
    {
        Arrays.fill(_slots, 0);
        if (_updateCallback != null) _updateCallback.run();
    }

    @Override
    @Contract(pure = true)
    public int @NotNull [] copyContents()
    {
        // Returns a fresh copy on each call, so editing the result never touches the container.
        return _slots.clone();
    }

    @Override
    public @NotNull EnergyContainer slice(final int from, final int to)
    {
        Objects.checkFromToIndex(from, to, size());
        return new Slice(from, to - from);
    }

    /**
     * Returns the backing array itself; writing into it changes the stored energy without running
     * the callback.
     */
    public int[] slots() {return _slots;}


    public int capacity() {return _capacity;}

    public @Nullable Runnable updateCallback() {return _updateCallback;}

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;
        var that = (SimpleEnergyContainer) obj;
        // Objects.equals on arrays compares references, so two containers with identical values in
        // separate arrays are unequal; the callback is compared the same way.
        return Objects.equals(this._slots, that._slots) &&
               this._capacity == that._capacity &&
               Objects.equals(this._updateCallback, that._updateCallback);
    }

    @Override
    public int hashCode()
    {
        // Objects.hash also uses the array's identity hash, which keeps hashCode consistent with
        // equals.
        return Objects.hash(_slots, _capacity, _updateCallback);
    }

    @Override
    public String toString()
    {
        // Prints contents: for example, capacity 1000 and slots {5, 0} give
        // SimpleEnergyContainer[capacity=1000, slots=[5, 0]]; the callback is left out.
        return "SimpleEnergyContainer[capacity=%d, slots=%s]".formatted(_capacity, Arrays.toString(_slots));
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
            return SimpleEnergyContainer.this.get(slot + start);
        }

        @Override
        public void set(final int slot, final int value)
        {
            Objects.checkIndex(slot, size());
            SimpleEnergyContainer.this.set(slot + start, value);
        }

        @Override
        public int getCapacity(final int slot)
        {
            Objects.checkIndex(slot, size());
            return SimpleEnergyContainer.this.getCapacity(slot + start);
        }

        @Override
        public void clear()
        {
            // Clears only this view's range directly in the backing array, then runs the callback
            // once.
            Arrays.fill(_slots, start, start + length, 0);
            if (_updateCallback != null) _updateCallback.run();
        }

        @Override
        public @NotNull EnergyContainer slice(final int from, final int to)
        {
            Objects.checkFromToIndex(from, to, length);

            // Start offsets add up, so slice(0, 1) of a view over outer slots 2 to 3 covers outer
            // slot 2.
            return new SimpleEnergyContainer.Slice(start + from, to - from);
        }
    }
}
