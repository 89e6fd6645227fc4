/*
 * Describes a list of item slots whose limit per slot is the smaller of a fixed 99 and the item's
 * own max stack size. The static factories either start every slot empty or copy an existing list
 * into a new container slot by slot. asVanillaContainer exposes the container through the game's
 * Container interface by wrapping it.
 */
package tv.melsatra.xycraft.core.container;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.container.item2.ItemContainerToVanillaAdapter;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.container.resource.ResourceListContainer;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;

public class SimpleResourceItemContainer extends ResourceListContainer<ItemResource> {
    public SimpleResourceItemContainer(NonNullList<MutableResourceStack<ItemResource>> mutableResourceStacks, @Nullable Runnable updateCallback) {
        super(mutableResourceStacks, updateCallback, MutableResourceStack.Empty.ITEM);
    }

    public static SimpleResourceItemContainer of(int size) {
        return of(size, null);
    }

    public static SimpleResourceItemContainer of(int size, @Nullable Runnable updateCallback) {
        return new SimpleResourceItemContainer(MutableResourceStack.Empty.ITEM.nonNullListOfSize(size), updateCallback);
    }

    public static SimpleResourceItemContainer from(NonNullList<MutableResourceStack<ItemResource>> items) {
        return from(items, null);
    }
    /**
     * Builds an empty container of the same size, then sets each index in order from the given
     * list.
     */
    public static SimpleResourceItemContainer from(NonNullList<MutableResourceStack<ItemResource>> items, Runnable updateCallback) {
        var container = of(items.size(), updateCallback);
        for (int i = 0; i < items.size(); i++)
            container.set(i, items.get(i));
        return container;
    }

    @Override
    public int getCapacity(int index) {
        return 99;
    }

    @Override
    public int getCapacity(int index, @NotNull ItemResource resource) {
        return Math.min(resource.getMaxStackSize(), getCapacity(index));
    }

    @Contract(pure = true)
    public @NotNull Container asVanillaContainer() {
        return new ItemContainerToVanillaAdapter(this);
    }
}
