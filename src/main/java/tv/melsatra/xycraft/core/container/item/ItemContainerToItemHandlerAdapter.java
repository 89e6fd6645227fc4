/*
 * Exposes an item container through NeoForge's modifiable item handler, with a behaviour object
 * deciding per slot whether insertion and extraction are allowed. Insertion checks the behaviour,
 * the container's validity rule and item matching, then tops the slot up to the smaller of the
 * item's max stack size and the slot capacity. Extraction and non-simulated insertion write the
 * new stack back through the container's set, while simulated calls work only on copies.
 */
package tv.melsatra.xycraft.core.container.item;

import com.google.common.base.Preconditions;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;

public class ItemContainerToItemHandlerAdapter implements IItemHandlerModifiable {
    private final ItemContainer container;
    private final HandlerIOBehavior behavior;

    public ItemContainerToItemHandlerAdapter(ItemContainer container, HandlerIOBehavior behavior) {
        this.container = container;
        this.behavior = behavior;
    }

    @Override
    public int getSlots() {
        return container.size();
    }

    @Override
    public @NotNull ItemStack getStackInSlot(int slot) {
        Objects.checkIndex(slot, getSlots());
        return container.get(slot);
    }

    @Override
    public @NotNull ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        Preconditions.checkElementIndex(slot, getSlots());
        // Rejected input is returned as the same stack instance, so the caller sees nothing
        // inserted.
        if (stack.isEmpty() || !behavior.canInsert(slot) || !container.isValid(slot, stack))
            return stack;
        var stackInSlot = container.get(slot);
        // A slot holding a different item, or the same item with different components, takes
        // nothing.
        if (!stackInSlot.isEmpty() && !ItemStack.isSameItemSameComponents(stackInSlot, stack))
            return stack;
        if (stackInSlot.isEmpty()) {
            int currentSize = 0;
            // An empty slot takes up to the item's max stack size or the slot's capacity, whichever
            // is smaller. Inserting 80 of an item that stacks to 64 stores 64 and returns 16.
            int inserted = Math.min(Math.min(stack.getMaxStackSize(), container.getSlotCapacity(slot)) - currentSize, stack.getCount());
            var newStack = stack.copyWithCount(inserted);
            var leftover = stack.copy();
            leftover.shrink(inserted);
            if (!simulate) container.set(slot, newStack);
            return leftover;
        } else {
            int currentSize = stackInSlot.getCount();
            // With 50 already in a slot whose item stacks to 64, inserting 20 adds 14 and returns
            // 6. A slot whose capacity is smaller stops there; a slot already over it takes none.
            int inserted = Math.max(0, Math.min(Math.min(stackInSlot.getMaxStackSize(), container.getSlotCapacity(slot)) - currentSize, stack.getCount()));
            var newStack = stackInSlot.copy();
            newStack.grow(inserted);
            if (!simulate) container.set(slot, newStack);
            var leftover = stack.copy();
            leftover.shrink(inserted);
            return leftover;
        }
    }

    @Override
    public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Returns an empty stack when the behaviour forbids extraction or the slot is empty.
        Preconditions.checkElementIndex(slot, getSlots());
        if (!behavior.canExtract(slot)) return ItemStack.EMPTY;
        var currentStack = container.get(slot);
        if (currentStack.isEmpty()) return ItemStack.EMPTY;
        // Simulation splits a copy, so the stored stack is not touched.
        if (simulate) {
            return currentStack.copy().split(amount);
        } else {
            // The remainder after splitting is written back: a slot of 10 asked for 4 returns 4
            // and keeps 6.
            var leftover = currentStack.copy();
            var extracted = leftover.split(amount);
            container.set(slot, leftover);
            return extracted;
        }
    }

    @Override
    public int getSlotLimit(int slot) {
        Objects.checkIndex(slot, getSlots());
        return container.getSlotCapacity(slot);
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        Objects.checkIndex(slot, getSlots());
        // A stack is accepted only if the container finds it valid and the behaviour allows
        // insertion into the slot.
        return container.isValid(slot, stack) && behavior.canInsert(slot);
    }

    @Override
    public void setStackInSlot(int slot, @NotNull ItemStack stack) {
        // Direct placement skips the behaviour and validity checks that insertItem applies.
        Objects.checkIndex(slot, getSlots());
        container.set(slot, stack);
    }
}
