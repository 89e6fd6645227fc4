/*
 * Tests ItemContainer factories and views: copying a list, wrapping a vanilla container or an item
 * handler, slicing, and the handler's rules for merging, capacity and I/O direction. The views
 * from asVanillaContainer, asHandler and wrap write through to the same slots, while copyOf and
 * copyToList hand out separate stacks. Slices map their indices onto the parent's slots and fire
 * the parent's change callback.
 */
package tv.melsatra.xycraft.core.container.item;

import static org.junit.jupiter.api.Assertions.*;
import static tv.melsatra.xycraft.core.container.TestContent.*;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;

class ItemContainerTest {
    @Test
    void factoriesCopyOrWrap() {
        var list = NonNullList.withSize(2, ItemStack.EMPTY);
        list.set(0, new ItemStack(Pearl, 3));
        // copyOf copies the stacks, so growing the list's stack to 8 leaves the copy at 3.
        var copy = ItemContainer.copyOf(list);
        list.get(0).grow(5);
        assertEquals(3, copy.get(0).getCount());
        // A wrap of the vanilla view writes straight into copy, and so does the wrap of its
        // handler two lines on.
        var wrapped = ItemContainer.wrap(copy.asVanillaContainer());
        wrapped.set(1, new ItemStack(Stone, 2));
        assertEquals(Stone, copy.get(1).getItem());
        var viaHandler = ItemContainer.wrap(copy.asHandler());
        viaHandler.set(1, ItemStack.EMPTY);
        assertTrue(copy.get(1).isEmpty());
        // copyToList returns copied stacks, so shrinking one to zero leaves the container at 3.
        var extracted = copy.copyToList();
        extracted.get(0).shrink(3);
        assertEquals(3, copy.get(0).getCount());
    }

    @Test
    void plainHandlerWrapEmptiesTheSlotThenInserts() {
        var backing = ItemContainer.of(1);
        backing.set(0, new ItemStack(Stone, 9));
        var handler = backing.asHandler();
        // A dynamic proxy exposes only the IItemHandler interface, so wrap sees a plain handler
        // rather than the container's own one.
        var plain = (IItemHandler) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IItemHandler.class}, (proxy, method, args) -> method.invoke(handler, args));
        // Setting Pearl 4 over Stone 9 leaves exactly Pearl 4, so the old stack is taken out
        // before the new one goes in.
        ItemContainer.wrap(plain).set(0, new ItemStack(Pearl, 4));
        assertEquals(Pearl, backing.get(0).getItem());
        assertEquals(4, backing.get(0).getCount());
    }

    @Test
    void simpleContainerSlicesShareSlotsAndCallback() {
        var calls = new AtomicInteger();
        // The callback counts change notifications so the test can check how many fire.
        var container = new SimpleItemContainer(4, calls::incrementAndGet);
        // slice(1, 4) covers parent slots 1 to 3, and slice(1, 3) of that covers slots 2 and 3.
        // start() reports 2 in base-container terms, and index 1 of the slice lands on container
        // slot 3.
        var slice = container.slice(1, 4).slice(1, 3);
        assertEquals(2, slice.start());
        slice.set(1, new ItemStack(Pearl, 2));
        assertEquals(2, container.get(3).getCount());
        slice.clear();
        assertTrue(container.isEmpty());
        // The set and the clear together fire the callback twice.
        assertEquals(2, calls.get());
        // The slice has length 2, so index 2 is out of range. Slicing up to 5 on a four-slot
        // container also throws.
        assertThrows(IndexOutOfBoundsException.class, () -> slice.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> container.slice(2, 5));
        var viewSlice = ItemContainer.wrap(container.asVanillaContainer()).slice(1, 4).slice(2, 3);
        // Nested slices of a wrapped view collapse in the same way: (1, 4) then (2, 3) gives start
        // 3 and length 1. The result is equal to a slice over a second wrap of the same vanilla
        // container.
        assertEquals(new ItemContainerSlice(ItemContainer.wrap(container.asVanillaContainer()), 3, 1), viewSlice);
        viewSlice.set(0, new ItemStack(Stone, 1));
        assertEquals(Stone, container.get(3).getItem());
    }

    @Test
    void handlerMergesUpToStackSizeAndReturnsRemainders() {
        var container = ItemContainer.of(2);
        var handler = container.asHandler();
        // A simulated insert of 20 Pearls returns 4, so a Pearl slot holds 16, and the slot stays
        // empty because nothing was executed.
        var left = handler.insertItem(0, new ItemStack(Pearl, 20), true);
        assertEquals(4, left.getCount());
        assertTrue(container.isEmpty());
        handler.insertItem(0, new ItemStack(Pearl, 10), false);
        // 10 plus 10 fills the slot to 16, and the extra 4 come back.
        left = handler.insertItem(0, new ItemStack(Pearl, 10), false);
        assertEquals(16, container.get(0).getCount());
        assertEquals(4, left.getCount());
        var stone = new ItemStack(Stone, 5);
        // A different item cannot merge into the Pearl slot, and the very same stack instance is
        // returned.
        assertSame(stone, handler.insertItem(0, stone, false));
        // A simulated extract of 6 reports 6 but leaves the count at 16.
        assertEquals(6, handler.extractItem(0, 6, true).getCount());
        assertEquals(16, container.get(0).getCount());
        // Asking for 40 takes only the 16 present and empties the slot.
        var taken = handler.extractItem(0, 40, false);
        assertEquals(16, taken.getCount());
        assertTrue(container.get(0).isEmpty());
        assertTrue(handler.extractItem(1, 1, false).isEmpty());
        // An extract-only view refuses inserts by returning the same stack, and an insert-only
        // view returns empty on extract even from a filled slot.
        assertSame(stone, container.asHandler(HandlerIOBehavior.EXTRACT_ONLY).insertItem(1, stone, false));
        container.set(1, new ItemStack(Stone, 5));
        assertTrue(container.asHandler(HandlerIOBehavior.INSERT_ONLY).extractItem(1, 1, false).isEmpty());
        // Slot 2 is past the end of a two-slot container and throws.
        assertThrows(IndexOutOfBoundsException.class, () -> handler.insertItem(2, stone, false));
    }

    @Test
    void handlerFillsASlotOnlyToItsCapacity() {
        // The override caps every slot at 8 items, below the stack size.
        var container = new SimpleItemContainer(1) {
            @Override
            public int getSlotCapacity(int slot) { return 8; }
        };
        var handler = container.asHandler();
        // Of 10 Stone only 8 fit under the capacity, so 2 are returned.
        assertEquals(2, handler.insertItem(0, new ItemStack(Stone, 10), false).getCount());
        assertEquals(8, container.get(0).getCount());
        // set is not bound by capacity and stores 12. An insert into a slot already over capacity
        // returns all 3 and leaves 12.
        container.set(0, new ItemStack(Stone, 12));
        assertEquals(3, handler.insertItem(0, new ItemStack(Stone, 3), false).getCount());
        assertEquals(12, container.get(0).getCount());
    }

    @Test
    void vanillaViewReadsAndWritesTheContainer() {
        var container = ItemContainer.of(2);
        var vanilla = container.asVanillaContainer();
        vanilla.setItem(1, new ItemStack(Stone, 3));
        // getItem on the vanilla view returns the container's own stack instance, not a copy.
        assertSame(container.get(1), vanilla.getItem(1));
        assertFalse(vanilla.isEmpty());
    }
}
