/*
 * Stores item stacks in a fixed list of slots with an optional change callback, in the same shape
 * as the fluid container but without a shared capacity value. A slot's limit for a given item
 * comes from that item's own max stack size, while the item-free getCapacity returns a fixed
 * number. from builds a list of empty item stacks and copies the given stacks in through set.
 * slice returns a live offset view whose writes go back through the outer container.
 */
package tv.melsatra.xycraft.core.container;

import java.util.Collections;
import java.util.Objects;

import net.minecraft.core.NonNullList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.container.resource.IResourceContainer;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;

public record RecordItemContainer(NonNullList<MutableResourceStack<ItemResource>> resourceStacks, @Nullable Runnable updateCallback) implements IResourceContainer<ItemResource>
{
    /**
     * Only checks for a non-null list with at least one slot; there is no capacity to validate.
     */
    public RecordItemContainer
    {
        Objects.requireNonNull(resourceStacks);
        Objects.checkIndex(0, resourceStacks.size());
    }

    public static RecordItemContainer of(int size)
    {
        return of(size, null);
    }

    public static RecordItemContainer of(int size, @Nullable Runnable updateCallback)
    {
        return new RecordItemContainer(MutableResourceStack.Empty.ITEM.nonNullListOfSize(size), updateCallback);
    }

    public static RecordItemContainer from(NonNullList<MutableResourceStack<ItemResource>> items)
    {
        return RecordItemContainer.from(items, null);
    }

    public static RecordItemContainer from(NonNullList<MutableResourceStack<ItemResource>> items, Runnable updateCallback)
    {
        var container = RecordItemContainer.of(items.size(), updateCallback);
        // Each copy goes through set, so a given callback runs once per slot; the stack objects
        // are kept and only the list is new.
        for (int i = 0; i < items.size(); i++) container.set(i, items.get(i));

        return container;
    }

    @Override
    public @NotNull MutableResourceStack<ItemResource> defaultResource()
    {
        return MutableResourceStack.Empty.ITEM;
    }

    @Override
    public int size()
    {
        return resourceStacks.size();
    }

    @Override
    public int getCapacity(int index, @NotNull ItemResource resource)
    {
        Objects.checkIndex(index, size());
        // The limit depends on the item, not the slot: it is whatever getMaxStackSize reports for
        // that resource.
        return resource.getMaxStackSize();
    }

    @Override
    public int getCapacity(int index)
    {
        Objects.checkIndex(index, size());
        // Returns 99 for every valid slot, whatever item is stored there.
        return 99;
    }

    @Override
    public @NotNull MutableResourceStack<ItemResource> get(int index)
    {
        Objects.checkIndex(index, size());
        return resourceStacks.get(index);
    }

    @Override
    public void set(int index, @NotNull MutableResourceStack<ItemResource> stack)
    {
        Objects.checkIndex(index, size());
        // Stores the stack by reference and then runs the callback, if any.
        resourceStacks.set(index, stack);
        if (updateCallback != null) updateCallback.run();
    }

    @Override
    public void clear()
    {
        // Every slot gets the same Empty.ITEM instance, and the callback runs once.
        Collections.fill(resourceStacks, defaultResource());
        if (updateCallback != null) updateCallback.run();
    }

    @Override
    public @NotNull IResourceContainer<ItemResource> slice(final int from, final int to)
    {
        Objects.checkFromToIndex(from, to, size());

        // Example: on a 3-slot container, slice(1, 3) gives a view of size 2 whose index 0 is
        // outer slot 1.
        return new Slice(from, to - from);
    }

    private class Slice implements IResourceContainer<ItemResource>
    {
        private final int start;
        private final int length;

        public Slice(final int start, final int length)
        {
            this.start = start;
            this.length = length;
        }

        @Override
        public @NotNull MutableResourceStack<ItemResource> defaultResource()
        {
            return RecordItemContainer.this.defaultResource();
        }

        @Override
        public int size()
        {
            return length;
        }

        @Override
        public @NotNull MutableResourceStack<ItemResource> get(final int index)
        {
            Objects.checkIndex(index, size());
            return RecordItemContainer.this.get(index + start);
        }

        @Override
        public void set(final int index, @NotNull final MutableResourceStack<ItemResource> stack)
        {
            Objects.checkIndex(index, size());
            RecordItemContainer.this.set(index + start, stack);
        }

        @Override
        public int getCapacity(final int index, @NotNull final ItemResource resource)
        {
            Objects.checkIndex(index, size());
            return RecordItemContainer.this.getCapacity(index + start, resource);
        }

        @Override
        public int getCapacity(final int index)
        {
            Objects.checkIndex(index, size());
            return RecordItemContainer.this.getCapacity(index + start);
        }

        @Override
        public boolean isValid(final int index, @NotNull final ItemResource resource)
        {
            Objects.checkIndex(index, size());
            // Forwards with the shifted index, like every other accessor in this view.
            return RecordItemContainer.this.isValid(index + start, resource);
        }

        @Override
        public void clear()
        {
            for (int index = 0; index < length; ++index)
            {
                // This check always passes because the loop stays below length; the writes go
                // straight to the outer list, so the callback runs only once at the end.
                Objects.checkIndex(index, size());
                RecordItemContainer.this.resourceStacks.set(index + start, defaultResource());
            }
            if (RecordItemContainer.this.updateCallback != null) RecordItemContainer.this.updateCallback.run();
        }

        @Override
        public @NotNull IResourceContainer<ItemResource> slice(final int from, final int to)
        {
            Objects.checkFromToIndex(from, to, length);
            // Adds this view's start, so a slice of a slice still indexes the outer list.
            return new Slice(start + from, to - from);
        }
    }
}
