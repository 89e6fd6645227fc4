/*
 * Maps slot i of the view to parent slot start + i, checking i against length before forwarding
 * each read, write, validity and capacity query, so writes change the parent directly. Empty
 * stacks come from the parent's defaultResource. A slice of a slice is rebuilt over the same
 * parent rather than over the outer view.
 */
package tv.melsatra.xycraft.core.container.resource;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.utils.protocontainer.IResource;

/**
 * View of length slots starting at parent slot start.
 */
public record ResourceContainerSlice<T extends IResource>(IResourceContainer<T> parent, int start, int length) implements IResourceContainer<T> {
    @Override
    public @NotNull MutableResourceStack<T> defaultResource() {
        return parent.defaultResource();
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public @NotNull MutableResourceStack<T> get(int index) {
        // The check uses the slice's length, not the parent's size, so an index past the view
        // throws even when the parent has that slot.
        Objects.checkIndex(index, length);
        return parent.get(index + start);
    }

    @Override
    public void set(int index, @NotNull MutableResourceStack<T> stack) {
        Objects.checkIndex(index, length);
        parent.set(index + start, stack);
    }

    @Override
    public boolean isValid(int index, @NotNull T resource) {
        Objects.checkIndex(index, length);
        return parent.isValid(index + start, resource);
    }

    @Override
    public int getCapacity(int index, @NotNull T resource) {
        Objects.checkIndex(index, length);
        return parent.getCapacity(index + start, resource);
    }

    @Override
    public int getCapacity(int index) {
        Objects.checkIndex(index, length);
        return parent.getCapacity(index + start);
    }

    @Override
    public @NotNull IResourceContainer<T> slice(int from, int to) {
        Objects.checkFromToIndex(from, to, length);
        // Example: a slice with start 2 and length 4, sliced from 1 to 3, gives start 3 and length
        // 2, so its index 0 is parent slot 3.
        return new ResourceContainerSlice<>(parent, start + from, to - from);
    }
}
