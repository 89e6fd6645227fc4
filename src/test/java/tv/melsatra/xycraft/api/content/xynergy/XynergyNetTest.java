/*
 * Checks XynergyNet's number formatting and its lookups through an installed net. Each test may
 * install a net, and removeNet puts back a factory that returns null, so no net carries over into
 * the next test.
 */
package tv.melsatra.xycraft.api.content.xynergy;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.api.content.capabilities.IXynergyNet;

class XynergyNetTest {
    static {
        // The formatter takes the default locale when XynergyNet loads.
        Locale.setDefault(Locale.US);
    }

    private static final BlockPos Node = new BlockPos(1, 2, 3);

    @AfterEach
    void removeNet() {
        XynergyNet.setNet(level -> null);
    }

    @Test
    void formatsUnitsWithGroupingAndInfinityBounds() {
        // The expected values fit 1000 raw units per unit: 5 units is 5000, 1234567 prints as
        // 1,234.57 rounded to two places, and 500 prints as 0.5. A size of 10^18 raw prints as
        // Infinity with its sign, and one raw unit less rounds up to 1,000,000,000,000,000.
        assertEquals(5000, XynergyNet.xynergyUnit(5));
        assertEquals("1,234.57", XynergyNet.valueToString(1234567));
        assertEquals("0.5", XynergyNet.valueToString(500));
        assertEquals("Infinity", XynergyNet.valueToString(1_000_000_000_000_000_000L));
        assertEquals("-Infinity", XynergyNet.valueToString(-1_000_000_000_000_000_000L));
        assertEquals("1,000,000,000,000,000", XynergyNet.valueToString(999_999_999_999_999_999L));
    }

    @Test
    void withoutANetNothingHasXynergy() {
        assertNull(XynergyNet.of(null));
        assertEquals(-1, XynergyNet.xynergyOf(null, Node));
        assertFalse(XynergyNet.hasXynergy(null, Node));
    }

    @Test
    void lookupsGoThroughTheInstalledNet() {
        XynergyNet.setNet(level -> new IXynergyNet() {
            @Override public long getSubnetEnergy(BlockPos pos) { return pos.equals(Node) ? 700 : 0; }
            @Override public boolean hasNode(BlockPos pos) { return pos.equals(Node); }
        });
        assertEquals(700, XynergyNet.xynergyOf(null, Node));
        assertTrue(XynergyNet.hasXynergy(null, Node));
        // The threshold is inclusive: 700 stored meets a need of 700 but not one of 701.
        assertTrue(XynergyNet.hasXynergy(null, Node, 700));
        assertFalse(XynergyNet.hasXynergy(null, Node, 701));
        assertFalse(XynergyNet.hasXynergy(null, new BlockPos(0, 0, 0)));
    }
}
