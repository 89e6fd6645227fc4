/*
 * Presents a window of a parent container, shifting each index by start before delegating, so the
 * parent's checks and side effects apply.
 */
package tv.melsatra.xycraft.core.container.value;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public record ValueContainerSlice(ValueContainer parent, int start, int length) implements ValueContainer {

    @Override
    public int size() {
        return length;
    }

    @Override
    public int get(int slot) {
        Objects.checkIndex(slot, length);
        return parent.get(slot + start);
    }

    @Override
    public void set(int slot, int value) {
        Objects.checkIndex(slot, length);
        parent.set(slot + start, value);
    }

    @Override
    public int getCapacity(int slot) {
        return parent.getCapacity(slot + start);
    }

    @Override
    public @NotNull ValueContainer slice(int from, int to) {
        Objects.checkFromToIndex(from,to, length);
        // Nested slices point at the original parent with an added offset, rather than wrapping
        // this slice.
        return new ValueContainerSlice(parent, start + from, to - from);
    }
}
