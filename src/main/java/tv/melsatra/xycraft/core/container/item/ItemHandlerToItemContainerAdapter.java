package tv.melsatra.xycraft.core.container.item;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

/**
 * Presents an item handler as an ItemContainer. Writes use the handler's own setter when it is
 * modifiable, and otherwise empty the slot and then insert.
 */
public record ItemHandlerToItemContainerAdapter(IItemHandler itemHandler) implements ItemContainer {
    @Override
    public int size() {
        return itemHandler.getSlots();
    }

    @Override
    public @NotNull ItemStack get(int slot) {
        return itemHandler.getStackInSlot(slot);
    }

    @Override
    public void set(int slot, @NotNull ItemStack stack) {
        if (itemHandler instanceof IItemHandlerModifiable modifiable) {
            modifiable.setStackInSlot(slot, stack);
            return;
        }
        itemHandler.extractItem(slot, Integer.MAX_VALUE, false);
        itemHandler.insertItem(slot, stack, false);
    }

    @Override
    public boolean isValid(int slot, @NotNull ItemStack stack) {
        return itemHandler.isItemValid(slot, stack);
    }

    @Override
    public int getSlotCapacity(int slot) {
        return itemHandler.getSlotLimit(slot);
    }
}
