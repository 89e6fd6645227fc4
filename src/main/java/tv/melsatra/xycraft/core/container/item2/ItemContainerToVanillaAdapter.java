package tv.melsatra.xycraft.core.container.item2;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import tv.melsatra.xycraft.core.container.resource.IResourceContainer;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;

/**
 * Presents an item resource container as a vanilla Container. Each get builds a new ItemStack from
 * the slot, so changing it leaves the slot as it was; setItem stores the stack's item and count.
 */
public record ItemContainerToVanillaAdapter(IResourceContainer<ItemResource> container) implements Container {
    @Override
    public int getContainerSize() {
        return container.size();
    }

    @Override
    public boolean isEmpty() {
        return container.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        var stack = container.get(slot);
        return stack.resource().toStack(stack.amount());
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        container.set(slot, stack.isEmpty() ? container.defaultResource() : MutableResourceStack.of(ItemResource.of(stack), stack.getCount()));
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return container.isValid(slot, ItemResource.of(stack));
    }
}
