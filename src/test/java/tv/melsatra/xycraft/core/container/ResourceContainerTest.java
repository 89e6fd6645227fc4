/*
 * Checks the item and fluid resource containers, their slices and their adapters to and from
 * vanilla containers and handlers. The item and fluid tests run the same steps on the
 * record-backed and the simple implementation, so both must agree on capacity, fill order,
 * simulate versus execute and IO restrictions. Slices are views whose index 0 is the parent slot
 * at the slice's start.
 */
package tv.melsatra.xycraft.core.container;

import static org.junit.jupiter.api.Assertions.*;
import static tv.melsatra.xycraft.core.container.TestContent.*;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.container.item.ItemContainer;
import tv.melsatra.xycraft.core.container.item2.ItemHandlerToContainerAdapter;
import tv.melsatra.xycraft.core.container.item2.VanillaToItemContainerAdapter;
import tv.melsatra.xycraft.core.container.resource.IResourceContainer;
import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.FluidResource;
import tv.melsatra.xycraft.core.utils.protocontainer.IResourceHandler;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;
import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;

class ResourceContainerTest {
    private static MutableResourceStack<ItemResource> pearls(int amount) {
        return MutableResourceStack.of(PearlResource, amount);
    }

    @Test
    void itemContainersCapAtItemStackSizeAndRejectOtherItems() {
        for (IResourceContainer<ItemResource> container : new IResourceContainer[] {RecordItemContainer.of(2), SimpleResourceItemContainer.of(2)}) {
            // Pearls stack to 16, so that is each slot's capacity for them.
            assertEquals(16, container.getCapacity(0, PearlResource));
            var handler = container.asHandler();
            // Simulate reports the full 20 while leaving the container empty.
            assertEquals(20, handler.insert(PearlResource, 20, TransferAction.SIMULATE));
            assertTrue(container.isEmpty());
            // Executed, the 20 fill slot 0 to 16 and spill 4 into slot 1.
            assertEquals(20, handler.insert(PearlResource, 20, TransferAction.EXECUTE));
            assertEquals(pearls(16), container.get(0));
            assertEquals(pearls(4), container.get(1));
            assertEquals(pearls(4), container.slice(1, 2).get(0));
            // Slot 0 is full, and slot 1 already holds pearls, so stone is refused.
            assertEquals(0, handler.insert(0, PearlResource, 1, TransferAction.EXECUTE));
            assertEquals(0, handler.insert(1, StoneResource, 5, TransferAction.EXECUTE));
            assertEquals(0, handler.extract(PearlResource, 0, TransferAction.EXECUTE));
            // 18 drains all 16 from slot 0 and then 2 from slot 1, leaving slot 0 at the default
            // empty stack.
            assertEquals(18, handler.extract(PearlResource, 18, TransferAction.EXECUTE));
            assertEquals(container.defaultResource(), container.get(0));
            assertEquals(pearls(2), container.get(1));
            assertEquals(0, container.asHandler(HandlerIOBehavior.INSERT_ONLY).extract(1, PearlResource, 1, TransferAction.EXECUTE));
            assertEquals(0, container.asHandler(HandlerIOBehavior.EXTRACT_ONLY).insert(PearlResource, 1, TransferAction.EXECUTE));
        }
    }

    @Test
    void fluidContainersShareOneCapacityAcrossTanks() {
        var calls = new AtomicInteger();
        var record = RecordFluidContainer.of(3, 1000, calls::incrementAndGet);
        var simple = SimpleResourceFluidContainer.of(3, 1000, calls::incrementAndGet);
        for (IResourceContainer<FluidResource> container : new IResourceContainer[] {record, simple}) {
            calls.set(0);
            // Handler over tanks 1 and 2 only.
            var handler = container.slice(1, 3).asHandler();
            // 1700 fills tank 1 to 1000 and puts 700 in tank 2; tank 0, outside the slice, stays
            // empty, and the callback ran twice.
            assertEquals(1700, handler.insert(WaterResource, 1700, TransferAction.EXECUTE));
            assertEquals(MutableResourceStack.Empty.FLUID, container.get(0));
            assertEquals(1000, container.get(1).amount());
            assertEquals(2, calls.get());
            // Draining 1200 takes 1000 from tank 1 and 200 from tank 2, leaving 500.
            assertEquals(1200, handler.extract(WaterResource, 1200, TransferAction.EXECUTE));
            assertEquals(500, container.get(2).amount());
            container.slice(2, 3).clear();
            assertTrue(container.isEmpty());
        }
    }

    @Test
    void fromCopiesTheListAndSlicesWriteThrough() {
        var list = MutableResourceStack.Empty.ITEM.nonNullListOfSize(4);
        list.set(1, pearls(3));
        var calls = new AtomicInteger();
        // The list is copied: the callback ran four times, once per slot, during construction, and
        // the later write to the list isn't seen.
        var container = SimpleResourceItemContainer.from(list, calls::incrementAndGet);
        assertEquals(4, calls.get());
        list.set(2, pearls(1));
        assertEquals(MutableResourceStack.Empty.ITEM, container.get(2));
        // The nested slice covers slots 2 and 3, so its index 0 is slot 2.
        var slice = container.slice(1, 4).slice(1, 3);
        slice.set(0, pearls(7));
        assertEquals(pearls(7), container.get(2));
        slice.clear();
        // The set and the clear through the slice bring the count to 6.
        assertEquals(6, calls.get());
        // The slice has two slots, and a slice ending at 5 runs past the four slots.
        assertThrows(IndexOutOfBoundsException.class, () -> slice.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> container.slice(3, 5));
    }

    @Test
    void vanillaAdaptersCarryItemsBothWays() {
        var resources = SimpleResourceItemContainer.of(2);
        var vanilla = resources.asVanillaContainer();
        // The vanilla view writes through: a stone stack set on it appears as a resource stack of
        // 5.
        vanilla.setItem(0, new ItemStack(Stone, 5));
        assertEquals(MutableResourceStack.of(StoneResource, 5), resources.get(0));
        assertEquals(5, vanilla.getItem(0).getCount());
        var old = ItemContainer.of(2);
        // Wraps the vanilla view of an older item container; writes, slices and clear pass back to
        // it, and capacity still follows the pearl's stack size.
        var adapter = new VanillaToItemContainerAdapter(old.asVanillaContainer());
        adapter.set(1, pearls(9));
        assertEquals(9, old.get(1).getCount());
        assertEquals(pearls(9), adapter.get(1));
        assertEquals(16, adapter.getCapacity(1, PearlResource));
        adapter.slice(1, 2).set(0, pearls(3));
        assertEquals(3, old.get(1).getCount());
        adapter.clear();
        assertTrue(old.isEmpty());
    }

    @Test
    void handlerAdapterSetsThroughModifiableOrByDrainAndInsert() {
        var backing = RecordItemContainer.of(2);
        var modifiable = backing.asHandler();
        // With a modifiable handler, the adapter returns that same handler and set writes straight
        // through, even 20 pearls past the 16 stack size.
        var adapter = new ItemHandlerToContainerAdapter(modifiable);
        assertSame(modifiable, adapter.asHandler());
        adapter.set(0, pearls(20));
        assertEquals(pearls(20), backing.get(0));
        // The proxy implements only IResourceHandler and forwards each call to the same handler,
        // so the adapter falls back to draining and inserting to replace a slot.
        @SuppressWarnings("unchecked")
        IResourceHandler<ItemResource> plain = (IResourceHandler<ItemResource>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IResourceHandler.class}, (proxy, method, args) -> method.invoke(modifiable, args));
        var fallback = new ItemHandlerToContainerAdapter(plain);
        // Replacing slot 0's 20 pearls with 3 stone works through drain and insert alone.
        fallback.set(0, MutableResourceStack.of(StoneResource, 3));
        assertEquals(MutableResourceStack.of(StoneResource, 3), fallback.get(0));
        assertEquals(2, fallback.asHandler().insert(1, PearlResource, 2, TransferAction.EXECUTE));
        assertEquals(pearls(2), backing.get(1));
    }
}
