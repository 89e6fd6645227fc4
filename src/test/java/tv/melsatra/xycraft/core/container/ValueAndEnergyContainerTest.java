/*
 * Checks the int-valued containers, both plain value and energy, with their slices, change
 * callbacks and handlers. Handlers fill and drain slots in index order, report what a simulated
 * transfer would move without changing contents, and return 0 for a blocked direction or a
 * non-positive amount. Writes made through any slice land in the parent.
 */
package tv.melsatra.xycraft.core.container;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.container.energy.EnergyContainer;
import tv.melsatra.xycraft.core.utils.handlers.HandlerIOBehavior;
import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;

class ValueAndEnergyContainerTest {
    @Test
    void recordValueContainerFactoriesSlicesAndCallback() {
        // The default capacity per slot is 1000.
        assertEquals(1000, RecordValueContainer.simple().getCapacity(0));
        var values = new int[] {5, 6, 7};
        var calls = new AtomicInteger();
        // The array is copied, so changing values afterwards leaves slot 0 at 5.
        var container = RecordValueContainer.from(values, 10, calls::incrementAndGet);
        values[0] = 99;
        assertEquals(5, container.get(0));
        // Index 0 of this nested slice is container slot 2.
        var slice = container.slice(1, 3).slice(1, 2);
        slice.set(0, 9);
        assertArrayEquals(new int[] {5, 6, 9}, container.copyContents());
        container.slice(2, 3).clear();
        assertArrayEquals(new int[] {5, 6, 0}, container.copyContents());
        container.clear();
        assertTrue(container.isEmpty());
        // The set and the two clears add three calls in all.
        assertEquals(3, calls.get());
        assertThrows(IndexOutOfBoundsException.class, () -> container.slice(2, 4));
        assertThrows(IndexOutOfBoundsException.class, () -> slice.get(1));
        // of(1, 0) is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> RecordValueContainer.of(1, 0));
    }

    @Test
    void valueHandlerFillsAndDrainsAcrossSlotsAndSimulates() {
        var container = RecordValueContainer.from(new int[] {800, 0}, 1000);
        var handler = container.asHandler();
        assertEquals(500, handler.insert(500, TransferAction.SIMULATE));
        assertArrayEquals(new int[] {800, 0}, container.copyContents());
        // 500 tops slot 0 up by 200 and puts 300 in slot 1; the simulated call above reported the
        // same 500 without touching contents.
        assertEquals(500, handler.insert(500, TransferAction.EXECUTE));
        assertArrayEquals(new int[] {1000, 300}, container.copyContents());
        assertEquals(0, handler.insert(0, 5, TransferAction.EXECUTE));
        // 1100 empties slot 0's 1000 and then takes 100 from slot 1.
        assertEquals(1100, handler.extract(1100, TransferAction.EXECUTE));
        assertArrayEquals(new int[] {0, 200}, container.copyContents());
        assertEquals(200, handler.extract(1, 400, TransferAction.SIMULATE));
        // A negative amount moves nothing.
        assertEquals(0, handler.extract(1, -5, TransferAction.EXECUTE));
        var insertOnly = container.asHandler(HandlerIOBehavior.INSERT_ONLY);
        assertEquals(0, insertOnly.extract(1, 100, TransferAction.EXECUTE));
        assertThrows(IndexOutOfBoundsException.class, () -> handler.insert(2, 1, TransferAction.EXECUTE));
        // Slot 0 starts at 1200, over its 1000 capacity; the insert skips it and all 500 go to
        // slot 1.
        var overfull = RecordValueContainer.from(new int[] {1200, 0}, 1000).asHandler();
        assertEquals(500, overfull.insert(500, TransferAction.EXECUTE));
        assertEquals(500, overfull.getAmount(1));
    }

    @Test
    void energyContainersSliceAndCallBackLikeValueContainers() {
        var calls = new AtomicInteger();
        for (EnergyContainer container : new EnergyContainer[] {RecordEnergyContainer.of(4, 100, calls::incrementAndGet), SimpleEnergyContainer.of(4, 100, calls::incrementAndGet)}) {
            calls.set(0);
            var slice = container.slice(1, 4).slice(1, 3);
            slice.set(0, 40);
            assertArrayEquals(new int[] {0, 0, 40, 0}, container.copyContents());
            slice.clear();
            assertEquals(0, container.get(2));
            // The set and the clear through the slice make 2 calls for each container.
            assertEquals(2, calls.get());
        }
    }

    @Test
    void energyHandlerMovesEnergyWithinCapacity() {
        var container = RecordEnergyContainer.from(new int[] {700, 950}, 1000);
        var handler = container.asHandler();
        // Only 350 fits: 300 into slot 0 and 50 into slot 1.
        assertEquals(350, handler.insert(500, TransferAction.EXECUTE));
        assertArrayEquals(new int[] {1000, 1000}, container.copyContents());
        // Simulated extraction reports 1500 of the 2000 held.
        assertEquals(1500, handler.extract(1500, TransferAction.SIMULATE));
        // A drain aimed at slot 0 stops at that slot's 1000.
        assertEquals(1000, handler.extract(0, 1200, TransferAction.EXECUTE));
        var extractOnly = container.asHandler(HandlerIOBehavior.EXTRACT_ONLY);
        assertEquals(0, extractOnly.insert(0, 10, TransferAction.EXECUTE));
        // set ignores the handler's extract-only restriction and writes slot 0 directly.
        extractOnly.set(0, 5);
        assertEquals(5, container.get(0));
        var overfull = RecordEnergyContainer.from(new int[] {1200, 0}, 1000).asHandler();
        assertEquals(500, overfull.insert(500, TransferAction.EXECUTE));
        assertEquals(500, overfull.getAmount(1));
    }
}
