/*
 * Exercises small helpers: building UUIDs from strings and classes, integer bit flags, boolean
 * supplier aggregation and zero suppliers, the stopwatch behind ProfileMarker, six-bit direction
 * masks, mod checks against ModList and saturating long arithmetic. The StringUtils in the
 * utils.old package runs on the same inputs and must give the same UUIDs.
 */
package tv.melsatra.xycraft.core.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.base.Stopwatch;
import com.google.common.base.Ticker;

import java.util.EnumSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import net.minecraft.core.Direction;
import net.neoforged.fml.ModList;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.utils.compat.ExternalMod;
import tv.melsatra.xycraft.core.utils.profiler.ProfileMarker;

class SmallUtilsTest {
    @Test
    void createUuidSumsCharactersPerSlotInBothCopies() {
        // 'a' (0x61) fills the first byte and 'b' (0x62) the second; every other byte stays zero.
        var expected = UUID.fromString("61620000-0000-0000-0000-000000000000");
        assertEquals(expected, StringUtils.createUuid("ab"));
        assertEquals(expected, tv.melsatra.xycraft.core.utils.old.StringUtils.createUuid("ab"));
        // Character 16 lands in slot 0 again and wraps: 0x61 + 0xA0 = 0x101 keeps 0x01.
        var wrapped = "a" + "\0".repeat(15) + "\u00A0";
        assertEquals(UUID.fromString("01000000-0000-0000-0000-000000000000"), StringUtils.createUuid(wrapped));
        assertEquals(StringUtils.createUuid(wrapped), tv.melsatra.xycraft.core.utils.old.StringUtils.createUuid(wrapped));
        // The Class overload gives the same UUID as its fully qualified name.
        assertEquals(StringUtils.createUuid(String.class.getName()), StringUtils.createUuid(String.class));
        assertEquals(StringUtils.createUuid(String.class), tv.melsatra.xycraft.core.utils.old.StringUtils.createUuid(String.class));
    }

    @Test
    void bitFlagsSetToggleAndRead() {
        // Bit 2 of 0b101 is cleared to give 0b001; setting bit 1 gives 0b111, and setting bit 0,
        // which is already on, changes nothing.
        assertEquals(0b001, BitFlagUtils.setAccessFlag(0b101, false, 2));
        assertEquals(0b111, BitFlagUtils.setAccessFlag(0b101, true, 1));
        assertEquals(0b101, BitFlagUtils.setAccessFlag(0b101, true, 0));
        // Toggling flips a single bit: bit 0 goes off, bit 1 goes on.
        assertEquals(0b100, BitFlagUtils.toggleAccessFlag(0b101, 0));
        assertEquals(0b111, BitFlagUtils.toggleAccessFlag(0b101, 1));
        assertTrue(BitFlagUtils.getAccess(0b100, 2));
        assertFalse(BitFlagUtils.getAccess(0b100, 1));
    }

    @Test
    void aggregateChecksEverySupplierOnEachCallAndStopsAtFirstFalse() {
        // With no suppliers the aggregate is true.
        assertTrue(PrimitiveUtils.Suppliers.Bool.aggregate().getAsBoolean());
        var calls = new AtomicInteger();
        var flag = new boolean[] {true};
        BooleanSupplier counted = () -> { calls.incrementAndGet(); return true; };
        // The flag supplier comes first, so once it returns false the counted one is not reached.
        var aggregate = PrimitiveUtils.Suppliers.Bool.aggregate(() -> flag[0], counted);
        assertTrue(aggregate.getAsBoolean());
        flag[0] = false;
        assertFalse(aggregate.getAsBoolean());
        // Only the first evaluation reached the counted supplier.
        assertEquals(1, calls.get());
        assertEquals(0, PrimitiveUtils.Suppliers.Int.Zero.get());
        assertEquals(0L, Suppliers.Long.Zero.get());
        assertFalse(Suppliers.Bool.False.get());
    }

    @Test
    void profileMarkerTimesBetweenBeginAndEnd() {
        var nanos = new AtomicLong();
        // The ticker reads a counter the test controls, so elapsed times are exact.
        Ticker ticker = new Ticker() { @Override public long read() { return nanos.get(); } };
        var first = new ProfileMarker("first", Stopwatch.createStarted(ticker));
        var second = new ProfileMarker("second", Stopwatch.createStarted(ticker));
        nanos.addAndGet(5_000_000);
        first.end();
        first.end(); // a second end on a stopped watch is ignored
        nanos.addAndGet(2_000_000);
        // first stopped at 5 ms, so the later 2 ms are not added.
        assertEquals(5, first.elapsed().toMillis());
        assertEquals("first: 5.000ms", first.toString());
        // second is still running at 7 ms; 7 minus first's 5 gives 2, printed with three decimals.
        assertEquals("first: 2.000ms", first.differenceInTime(second));
        // begin restarts the count from zero: only the 1 ms after it is counted, not the earlier
        // 5.
        first.begin();
        nanos.addAndGet(1_000_000);
        assertEquals(1, first.elapsed().toMillis());
        // of creates the marker with its stopwatch already running.
        assertTrue(ProfileMarker.of("started").stopwatch().isRunning());
    }

    @Test
    void directionSetsHaveOneBitPerDirection() {
        // Six directions give 2^6 = 64 subsets, the empty set included.
        assertEquals(64, DirectionUtils.DirectionMapping.size());
        assertTrue(DirectionUtils.DirectionMapping.contains(EnumSet.noneOf(Direction.class)));
        for (var direction : Direction.values()) {
            // Each direction gets bit 1 << ordinal, so DOWN is 1 and UP is 2.
            assertEquals(1 << direction.ordinal(), DirectionUtils.hash(direction));
        }
        assertEquals(0b000011, DirectionUtils.hash(EnumSet.of(Direction.DOWN, Direction.UP)));
        assertEquals(63, DirectionUtils.hash(EnumSet.allOf(Direction.class)));
        // The consumer runs once for each subset; keying by mask gives 64 distinct entries, each
        // mapped to its size.
        var byMask = DirectionUtils.<Integer>map((map, set) -> map.put(DirectionUtils.hash(set), (Integer) set.size()));
        assertEquals(64, byMask.size());
        assertEquals(6, byMask.get(63));
        // 0b110000 sets bits 4 and 5, so two directions.
        assertEquals(2, byMask.get(0b110000));
    }

    @Test
    void modChecksFollowTheModList() {
        assertFalse(new ModUtils.ModCheck("absent_mod").isLoaded());
        assertFalse(new ExternalMod("absent_mod").isLoaded());
        // Adding the id to the ModList is enough to make both checks report it as loaded.
        ModList.get().add("present_mod");
        assertTrue(new ModUtils.ModCheck("present_mod").isLoaded());
        assertTrue(new ExternalMod("present_mod").isLoaded());
        assertTrue(tv.melsatra.xycraft.core.utils.compat.ModUtils.isModLoaded("present_mod"));
        // resource builds a namespace:path id whether or not the mod is loaded.
        var id = new ModUtils.ModCheck("absent_mod").resource("thing");
        assertEquals("absent_mod:thing", id.toString());
        assertEquals(id, new ExternalMod("absent_mod").resource("thing"));
        assertEquals("thing", id.getPath());
    }

    @Test
    void mathUtilsSaturate() {
        assertEquals(5L, MathUtils.longSumUp(2, 3));
        // Sums clamp instead of wrapping: MAX_VALUE - 1 + 5 stays at MAX_VALUE and MIN_VALUE + 1 -
        // 5 at MIN_VALUE. MAX_VALUE + MIN_VALUE does not overflow and gives -1.
        assertEquals(Long.MAX_VALUE, MathUtils.longSumUp(Long.MAX_VALUE - 1, 5));
        assertEquals(Long.MIN_VALUE, MathUtils.longSumUp(Long.MIN_VALUE + 1, -5));
        assertEquals(-1L, MathUtils.longSumUp(Long.MAX_VALUE, Long.MIN_VALUE));
        assertEquals(42, MathUtils.toInt(42L));
        // toInt clamps 2^40 to Integer.MAX_VALUE and -2^40 to Integer.MIN_VALUE.
        assertEquals(Integer.MAX_VALUE, MathUtils.toInt(1L << 40));
        assertEquals(Integer.MIN_VALUE, MathUtils.toInt(-(1L << 40)));
    }
}
