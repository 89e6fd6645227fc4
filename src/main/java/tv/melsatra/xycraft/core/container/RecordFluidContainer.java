/*
 * Stores fluid stacks in a fixed list of tanks that all share one positive capacity and accept any
 * fluid, and reports changes through an optional callback. of fills the list with the shared empty
 * fluid stack. from builds such a list and then copies the given stacks in one by one through set.
 * slice gives a live view over a sub-range whose reads and writes are shifted onto the outer list,
 * which lets one container be split, for example, into input and output tanks.
 */
package tv.melsatra.xycraft.core.container;

import java.util.Collections;
import java.util.Objects;

import net.minecraft.core.NonNullList;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.container.resource.IResourceContainer;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.protocontainer.FluidResource;

public record RecordFluidContainer(NonNullList<MutableResourceStack<FluidResource>> resourceStacks, int capacity, @Nullable @ApiStatus.Internal Runnable updateCallback) implements IResourceContainer<FluidResource>
{

    /**
     * Requires a non-null list with at least one tank (checkIndex(0, 0) throws on an empty list)
     * and a capacity above zero.
     */
    public RecordFluidContainer
    {
        Objects.requireNonNull(resourceStacks);
        Objects.checkIndex(0, resourceStacks.size());
        if (capacity <= 0) throw new IllegalArgumentException("Capacity must be greater than 0");
    }

    public static RecordFluidContainer of()
    {
        // Default: one tank of capacity 1000.
        return of(1, 1000);
    }

    public static RecordFluidContainer of(int size, int capacity)
    {
        return of(size, capacity, null);
    }

    public static RecordFluidContainer of(int size, int capacity, @Nullable Runnable updateCallback)
    {
        return new RecordFluidContainer(MutableResourceStack.Empty.FLUID.nonNullListOfSize(size), capacity, updateCallback);
    }

    public static RecordFluidContainer from(NonNullList<MutableResourceStack<FluidResource>> resourceStacks, int capacity)
    {
        return RecordFluidContainer.from(resourceStacks, capacity, null);
    }

    public static RecordFluidContainer from(NonNullList<MutableResourceStack<FluidResource>> resourceStacks, int capacity, Runnable updateCallback)
    {
        // A new list is created rather than keeping the caller's, but the stack objects are stored
        // as given; since set runs the callback, a callback supplied here fires once per copied
        // tank.
        var container = RecordFluidContainer.of(resourceStacks.size(), capacity, updateCallback);
        for (int i = 0; i < resourceStacks.size(); i++) container.set(i, resourceStacks.get(i));

        return container;
    }

    @Override
    public @NotNull MutableResourceStack<FluidResource> defaultResource()
    {
        return MutableResourceStack.Empty.FLUID;
    }

    @Override
    public int size()
    {
        return resourceStacks.size();
    }

    @Override
    public boolean isValid(int index, @NotNull FluidResource resource)
    {
        Objects.checkIndex(index, size());
        // Any fluid is accepted in any tank; only the index is checked.
        return true;
    }

    @Override
    public int getCapacity(int index, @NotNull FluidResource resource)
    {
        // Neither the index nor the fluid changes the result: every tank holds up to the shared
        // capacity.
        return capacity;
    }

    @Override
    public int getCapacity(int index)
    {
        return capacity;
    }

    @Override
    public @NotNull MutableResourceStack<FluidResource> get(int index)
    {
        Objects.checkIndex(index, size());
        return resourceStacks.get(index);
    }

    @Override
    public void set(int index, @NotNull MutableResourceStack<FluidResource> stack)
    {
        Objects.checkIndex(index, size());
        // The stack is stored by reference, not copied, and the callback runs after the store.
        resourceStacks.set(index, stack);
        if (updateCallback != null) updateCallback.run();
    }

    @Override
    public void clear()
    {
        // Every tank receives the same empty-stack instance, and the callback runs once.
        Collections.fill(resourceStacks, defaultResource());
        if (updateCallback != null) updateCallback.run();
    }

    @Override
    public @NotNull IResourceContainer<FluidResource> slice(int from, int to)
    {
        Objects.checkFromToIndex(from, to, size());

        // The view keeps only start and length; for example slice(2, 4) has size 2 and its index 1
        // reads outer tank 3.
        return new Slice(from, to - from);
    }

    /**
     * Each method range-checks against the view's own length before adding start, so an index
     * outside the view throws even when it would be valid in the outer list.
     */
    private class Slice implements IResourceContainer<FluidResource>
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
        public @NotNull MutableResourceStack<FluidResource> get(final int index)
        {
            Objects.checkIndex(index, size());
            return RecordFluidContainer.this.get(index + start);
        }

        @Override
        public void set(final int index, @NotNull final MutableResourceStack<FluidResource> stack)
        {
            Objects.checkIndex(index, size());
            RecordFluidContainer.this.set(index + start, stack);
        }

        @Override
        public int getCapacity(final int index, @NotNull final FluidResource resource)
        {
            Objects.checkIndex(index, size());
            return RecordFluidContainer.this.getCapacity(index + start, resource);
        }

        @Override
        public int getCapacity(final int index)
        {
            Objects.checkIndex(index, size());
            return RecordFluidContainer.this.getCapacity(index + start);
        }

        @Override
        public boolean isValid(final int index, @NotNull final FluidResource resource)
        {
            Objects.checkIndex(index, size());
            return RecordFluidContainer.this.isValid(index + start, resource);
        }

        @Override
        public void clear()
        {
            for (int i = 0; i < length; i++)
            {
                // Writes the list directly instead of calling the outer set, so the callback runs
                // once after the loop rather than once per tank.
                RecordFluidContainer.this.resourceStacks.set(i + start, defaultResource());
            }
            if (updateCallback != null) updateCallback.run();
        }

        @Override
        public @NotNull IResourceContainer<FluidResource> slice(final int from, final int to)
        {
            Objects.checkFromToIndex(from, to, length);

            // Nested slices add their start to this view's start, so they still index the outer
            // list directly.
            return new Slice(start + from, to - from);
        }

        @Override
        public @NotNull MutableResourceStack<FluidResource> defaultResource()
        {
            return RecordFluidContainer.this.defaultResource();
        }
    }
}
