/*
 * Presents a vanilla Minecraft Container as an item resource container. Each call converts between
 * the container's ItemStacks and resource/amount pairs, so no state is held beyond the wrapped
 * container.
 */
package tv.melsatra.xycraft.core.container.item2;

import javax.annotation.Nonnull;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.container.resource.IResourceContainer;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;

public record VanillaToItemContainerAdapter(Container container) implements IResourceContainer<ItemResource> {

    @NotNull
    @Override
    public MutableResourceStack<ItemResource> defaultResource() {
        return MutableResourceStack.Empty.ITEM;
    }

    @Override
    public int size() {
        return container.getContainerSize();
    }

    @NotNull
    @Override
    public MutableResourceStack<ItemResource> get(int index) {
        ItemStack stack = container.getItem(index);
        // Every slot is converted, empty ones included, with the stack's count as the amount;
        // there is no separate empty check here.
        return MutableResourceStack.of(ItemResource.of(stack), stack.getCount());
    }

    @Override
    public void set(int index, @Nonnull @NotNull MutableResourceStack<ItemResource> stack) {
        // The resource is turned back into an ItemStack of the requested amount, replacing
        // whatever was in the slot.
        container.setItem(index, stack.resource().toStack(stack.amount()));
    }

    @Override
    public boolean isValid(int index, @NotNull ItemResource resource) {
        return container.canPlaceItem(index, resource.toStack());
    }

    @Override
    public int getCapacity(final int index, final @NotNull ItemResource resource) {
        // Capacity is the lower of the container's limit for this stack and the item's own maximum
        // stack size; for example, a container limit of 64 and an item that stacks to 16 gives 16.
        return Math.min(container.getMaxStackSize(resource.toStack()), resource.getMaxStackSize());
    }

    @Override
    public int getCapacity(final int index) {
        // Uses the container-wide limit for every slot; the index is not consulted.
        return container.getMaxStackSize();
    }

    @Override
    public boolean isEmpty() {
        return container.isEmpty();
    }
}
