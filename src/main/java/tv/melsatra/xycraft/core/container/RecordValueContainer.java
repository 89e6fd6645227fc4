/*
 * Holds int values in a fixed array where every slot shares one capacity, and runs an optional
 * callback after each write. The `of` factories build a zero-filled array, while `from` stores a
 * clone of the given values. The canonical constructor keeps whatever array it is handed, so a
 * container built directly shares that array with its caller. `slice` returns inner views that
 * read and write through this same array and callback.
 */
package tv.melsatra.xycraft.core.container;

import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.container.value.ValueContainer;

public record RecordValueContainer(int[] slots, int capacity, @Nullable Runnable updateCallback) implements ValueContainer {

    public RecordValueContainer {
        Objects.requireNonNull(slots);
        // Checking index 0 against the length rejects an empty array, so every container has at
        // least one slot.
        Objects.checkIndex(0, slots.length);
        if (capacity <= 0) throw new IllegalArgumentException("Capacity must be greater than 0");
    }

    public static RecordValueContainer simple() {
        // One slot with a capacity of 1000.
        return of(1, 1000);
    }

    public static RecordValueContainer of(int size, int capacity) {
        return of(size, capacity, null);
    }

    public static RecordValueContainer of(int size, int capacity, @Nullable Runnable updateCallback) {
        return new RecordValueContainer(new int[size], capacity, updateCallback);
    }

    public static RecordValueContainer from(int[] values, int capacity) {
        return from(values, capacity, null);
    }

    public static RecordValueContainer from(int[] values, int capacity, Runnable updateCallback) {
        return new RecordValueContainer(values.clone(), capacity, updateCallback);
    }

    @Override
    public int size() {
        return slots.length;
    }

    @Override
    public int getCapacity(int slot) {
        Objects.checkIndex(slot, size());
        // Every in-range slot reports the same capacity.
        return capacity;
    }

    @Override
    public int get(int slot) {
        Objects.checkIndex(slot, size());
        return slots[slot];
    }

    @Override
    public void set(int slot, int value) {
        Objects.checkIndex(slot, size());
        // The value is stored as given, with no limit against capacity; bounding writes is left to
        // callers such as the handler adapter's insert.
        slots[slot] = value;
        // The callback fires on every write, even if the value did not change.
        if (updateCallback != null) updateCallback.run();
    }

    @Override
    public void clear() {
        // This overrides the interface default, which calls set per slot, so only one callback
        // runs for the whole clear instead of one per slot.
        Arrays.fill(slots, 0);
        if (updateCallback != null) updateCallback.run();
    }

    @Override
    @Contract(pure = true)
    public int @NotNull [] copyContents() {
        // Returns a clone, so changes to the result do not reach the container.
        return slots.clone();
    }

    @Override
    public @NotNull ValueContainer slice(int from, int to) {
        Objects.checkFromToIndex(from, to, size());
        // The slice stores a start and a length; for example, slice(2, 5) gives start 2 and length
        // 3, so slice slot 0 maps to slot 2.
        return new Slice(from, to - from);
    }

    /**
     * Uses the outer get and set, so outer bounds checks and the update callback apply to every
     * slice write.
     */
    private class Slice implements ValueContainer {
        private final int start;
        private final int length;

        public Slice(int start, int length) {
            this.start = start;
            this.length = length;
        }

        @Override
        public int size() {
            return length;
        }

        @Override
        public int get(int slot) {
            Objects.checkIndex(slot, size());
            return RecordValueContainer.this.get(slot + start);
        }

        @Override
        public void set(int slot, int value) {
            Objects.checkIndex(slot, size());
            RecordValueContainer.this.set(slot + start, value);
        }

        @Override
        public int getCapacity(int slot) {
            Objects.checkIndex(slot, size());
            return RecordValueContainer.this.getCapacity(slot + start);
        }

        @Override
        public void clear() {
            // Only this slice's range, with one callback for the whole range.
            Arrays.fill(slots, start, start + length, 0);
            if (updateCallback != null) updateCallback.run();
        }

        @Override
        public @NotNull ValueContainer slice(int from, int to) {
            // Offsets are added to this slice's start, so slice(1, 3) on a slice starting at 2
            // covers outer slots 3 and 4.
            Objects.checkFromToIndex(from, to, length);
            return new Slice(start + from, to - from);
        }

    }

    @Override
    @Nullable
    public Runnable updateCallback() {
        return updateCallback;
    }
}
