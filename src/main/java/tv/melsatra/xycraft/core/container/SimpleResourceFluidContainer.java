/*
 * Describes a list of fluid slots that all share one capacity, checked to be positive when
 * constructed. The static factories either start every slot empty or copy an existing list into a
 * new container slot by slot. Capacity lookups by index or by index and fluid all return the one
 * shared value.
 */
package tv.melsatra.xycraft.core.container;

import net.minecraft.core.NonNullList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.container.resource.ResourceListContainer;
import tv.melsatra.xycraft.core.utils.protocontainer.FluidResource;

public class SimpleResourceFluidContainer extends ResourceListContainer<FluidResource> {

    private final int _capacity;

    public SimpleResourceFluidContainer(NonNullList<MutableResourceStack<FluidResource>> mutableResourceStacks, int capacity, @Nullable Runnable updateCallback) {
        super(mutableResourceStacks, updateCallback, MutableResourceStack.Empty.FLUID);
        // The check runs after the superclass constructor, so a zero or negative capacity throws
        // only once the stacks and callback have already been handed up.
        if (capacity <= 0) throw new IllegalArgumentException("Capacity must be greater than 0");
        _capacity = capacity;
    }

    public static SimpleResourceFluidContainer of(int size) {
        // Defaults to a capacity of 1000 per slot and no update callback.
        return of(size, 1000, null);
    }

    public static SimpleResourceFluidContainer of(int size, int capacity, @Nullable Runnable updateCallback) {
        return new SimpleResourceFluidContainer(
            MutableResourceStack.Empty.FLUID.nonNullListOfSize(size), capacity, updateCallback
        );
    }

    public static SimpleResourceFluidContainer from(NonNullList<MutableResourceStack<FluidResource>> resourceStacks, int capacity) {
        return from(resourceStacks, capacity, null);
    }

    /**
     * Builds an empty container of the same size, then sets each index in order from the given
     * list.
     */
    public static SimpleResourceFluidContainer from(NonNullList<MutableResourceStack<FluidResource>> resourceStacks, int capacity, Runnable updateCallback) {
        var container = of(resourceStacks.size(), capacity, updateCallback);
        for (int i = 0; i < resourceStacks.size(); i++)
            container.set(i, resourceStacks.get(i));
        return container;
    }

    public int getCapacity() {
        return _capacity;
    }

    @Override
    public int getCapacity(int index) {
        return getCapacity();
    }

    @Override
    public int getCapacity(int index, @NotNull FluidResource resource) {
        return getCapacity(index);
    }
}
