/*
 * Presents a contiguous run of another energy container's slots as a container of its own. Each
 * index passed in is shifted by start before reaching the parent, so reads and writes go straight
 * through to the parent's storage.
 */
package tv.melsatra.xycraft.core.container.energy;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public record EnergyContainerSlice(EnergyContainer parent, int start, int length) implements EnergyContainer {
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
    public @NotNull EnergyContainer slice(int from, int to) {
        Objects.checkFromToIndex(from, to, length);
        // Slicing a slice goes back to the parent with the offsets added: a slice at start 4 of
        // length 6, cut from 1 to 3, becomes start 5, length 2 on the parent.
        return new EnergyContainerSlice(parent, start + from, to - from);
    }
}
