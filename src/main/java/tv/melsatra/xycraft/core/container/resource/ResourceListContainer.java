/*
 * Backs a resource container with a fixed NonNullList of mutable stacks, running an optional
 * callback after each write or clear. Slices are live views over a range of that same list. They
 * shift indices by their start offset, delegate to the outer container and share its callback, so
 * changes through a slice appear in the parent.
 */
package tv.melsatra.xycraft.core.container.resource;

import java.util.Collections;
import java.util.Objects;

import net.minecraft.core.NonNullList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.utils.protocontainer.IResource;

public abstract class ResourceListContainer<T extends IResource> implements IResourceContainer<T> {
    /**
     * Holds the stored stack objects themselves; get hands these out directly, so changing a
     * returned stack does not run the update callback.
     */
    private final NonNullList<MutableResourceStack<T>> _resourceStacks;
    @Nullable
    private final Runnable _updateCallback;
    private final MutableResourceStack<T> _emptyStack;

    public ResourceListContainer(NonNullList<MutableResourceStack<T>> resourceStacks
            , @Nullable Runnable updateCallback
            , MutableResourceStack<T> emptyStack
    ) {
        Objects.requireNonNull(resourceStacks);
        // Rejects an empty list by throwing IndexOutOfBoundsException, so every container has at
        // least one slot.
        Objects.checkIndex(0, resourceStacks.size());
        this._resourceStacks = resourceStacks;
        this._updateCallback = updateCallback;
        this._emptyStack = emptyStack;
    }

    @Override
    public @NotNull MutableResourceStack<T> defaultResource() { return _emptyStack; }

    @Override
    public int size() { return _resourceStacks.size(); }

    @Override
    public boolean isValid(int index, @NotNull T resource) {
        // Any resource is accepted in any in-range slot; only the index is validated.
        Objects.checkIndex(index, size());
        return true;
    }

    @NotNull
    @Override
    public MutableResourceStack<T> get(int index) {
        Objects.checkIndex(index, size());
        return this._resourceStacks.get(index);
    }

    @Override
    public void set(int index, @NotNull MutableResourceStack<T> stack) {
        Objects.checkIndex(index, size());
        this._resourceStacks.set(index, stack);
        // The callback runs after the list has been updated, so it sees the new stack.
        if (_updateCallback != null) _updateCallback.run();
    }

    @Override
    public void clear() {
        // Every slot is filled with the same empty stack instance, and the callback runs once for
        // the whole clear.
        Collections.fill(this._resourceStacks, defaultResource());
        if (_updateCallback != null) _updateCallback.run();
    }

    @NotNull
    @Override
    public IResourceContainer<T> slice(final int from, final int to) {
        // Requires 0 <= from <= to <= size, with to exclusive; slice(2, 5) on nine slots gives a
        // three-slot view of indices 2, 3 and 4.
        Objects.checkFromToIndex(from, to, size());
        return new Slice(from, to - from);
    }

    /**
     * Holds only an offset and a length; no stacks are copied.
     */
    private class Slice implements IResourceContainer<T> {
        private final int start;
        private final int length;

        public Slice(final int start, final int length) {
            this.start = start;
            this.length = length;
        }

        @Override
        public int size() {
            return this.length;
        }

        @NotNull
        @Override
        public MutableResourceStack<T> get(final int index) {
            Objects.checkIndex(index, size());
            // Index 0 of the slice maps to start in the parent, which checks the index against the
            // full size again.
            return ResourceListContainer.this.get(index + start);
        }

        @Override
        public void set(final int index, @NotNull final MutableResourceStack<T> stack) {
            Objects.checkIndex(index, size());
            ResourceListContainer.this.set(index + start, stack);
        }

        @Override
        public int getCapacity(int index, @NotNull final T resource) {
            Objects.checkIndex(index, size());
            return ResourceListContainer.this.getCapacity(index + start, resource);
        }

        @Override
        public int getCapacity(int index) {
            Objects.checkIndex(index, size());
            return ResourceListContainer.this.getCapacity(index + start);
        }

        @Override
        public boolean isValid(final int index, @NotNull final T resource) {
            Objects.checkIndex(index, size());
            return ResourceListContainer.this.isValid(index + start, resource);
        }

        @Override
        public void clear() {
            // Writes go straight to the backing list instead of through set, so the callback runs
            // once after the loop rather than once per slot.
            for (int i = 0; i < length; i++)
                ResourceListContainer.this._resourceStacks.set(i + start, defaultResource());

            if (ResourceListContainer.this._updateCallback != null) ResourceListContainer.this._updateCallback.run();
        }

        @NotNull
        @Override
        public IResourceContainer<T> slice(final int from, final int to) {
            Objects.checkFromToIndex(from, to, this.length);
            // Offsets are relative to this slice; slicing a view starting at 2 with (1, 2) gives a
            // one-slot view at parent index 3.
            return new Slice(this.start + from, to - from);
        }

        @NotNull
        @Override
        public MutableResourceStack<T> defaultResource() {
            return ResourceListContainer.this.defaultResource();
        }
    }
}
