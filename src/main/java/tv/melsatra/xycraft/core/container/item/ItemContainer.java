/*
 * Defines slot-indexed storage of item stacks through three core methods, size, get and set, plus
 * a validity check. Default methods build clearing, emptiness tests, iteration, copying and
 * slicing on top of those three. Static factories create a fresh container, copy a list, or wrap
 * the game's Container or a NeoForge item handler, while asHandler and asVanillaContainer wrap
 * this container in those interfaces.
 */
package tv.melsatra.xycraft.core.container.item;

import java.util.Iterator;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.Contract;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;

public interface ItemContainer extends Iterable<ItemStack> {

    @Nonnull
    @Contract(value = "_ -> new", pure = true)
    static ItemContainer of(int slots) {
        // Every slot starts empty.
        return new SimpleItemContainer(slots);
    }

    @Nonnull
    @Contract(value = "_ -> new", pure = true)
    static ItemContainer copyOf(@Nonnull NonNullList<ItemStack> items) {
        return SimpleItemContainer.from(items);
    }

    @Nonnull
    @Contract(value = "_ -> new", pure = true)
    static ItemContainer wrap(@Nonnull Container container) {
        return new ContainerToItemContainerAdapter(container);
    }

    @Nonnull
    @Contract(value = "_ -> new", pure = true)
    static ItemContainer wrap(@Nonnull IItemHandler itemHandler) {
        return new ItemHandlerToItemContainerAdapter(itemHandler);
    }

    @Contract(pure = true)
    default int start() {
        return 0;
    }

    @Contract(pure = true)
    int size();

    @Nonnull
    ItemStack get(int slot);
    void set(int slot, @Nonnull ItemStack stack);

    @Contract(pure = true)
    boolean isValid(int slot, @Nonnull ItemStack stack);

    @Contract(pure = true)
    default int getSlotCapacity(int slot) {
        return 64;
    }

    /**
     * Clears one slot at a time through set, so any side effect an implementation attaches to set
     * fires once per slot.
     */
    default void clear() {
        for (int i = 0; i < size(); i++)
            set(i, ItemStack.EMPTY);
    }

    @Contract(pure = true)
    default boolean isEmpty() {
        for (int i = 0; i < size(); i++)
            if (!get(i).isEmpty()) return false;
        return true;
    }

    @Nonnull
    @Contract(value = "-> new", pure = true)
    @Override
    default Iterator<ItemStack> iterator() {
        return new Iterator<>() {
            // The size is read once when the iterator is created, so slots added or removed
            // afterwards are not reflected.
            final int size = size();
            int i = 0;

            @Override
            public boolean hasNext() {
                return i < size;
            }

            @Override
            public ItemStack next() {
                return get(i++);
            }
        };
    }

    @Nonnull
    @Contract(value = "_, _ -> new", pure = true)
    default ItemContainer slice(int from, int to) {
        Objects.checkFromToIndex(from, to, size());
        return new ItemContainerSlice(this, from, to - from);
    }

    @Nonnull
    @Contract(pure = true)
    default IItemHandlerModifiable asHandler() {
        // Uses the default I/O behaviour.
        return asHandler(HandlerIOBehavior.DEFAULT);
    }

    @Nonnull
    @Contract(pure = true)
    default IItemHandlerModifiable asHandler(HandlerIOBehavior behavior) {
        return new ItemContainerToItemHandlerAdapter(this, behavior);
    }

    @Nonnull
    @Contract(pure = true)
    default Container asVanillaContainer() {
        return new ItemContainerToContainerAdapter(this);
    }

    @Nonnull
    @Contract(pure = true)
    default NonNullList<ItemStack> copyToList() {
        // Each stack is copied, so changing the returned list or its stacks leaves this container
        // unchanged.
        var list = NonNullList.withSize(size(), ItemStack.EMPTY);
        for (int i = 0; i < size(); i++)
            list.set(i, get(i).copy());
        return list;
    }
}
