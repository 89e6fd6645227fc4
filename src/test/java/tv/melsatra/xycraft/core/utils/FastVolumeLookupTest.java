/*
 * Checks that FastVolumeLookup finds inclusive boxes by block position even when a box spans
 * several chunk columns. It also checks that removal takes a box out of every column and out of
 * getAll.
 */
package tv.melsatra.xycraft.core.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

class FastVolumeLookupTest {
    @Test
    void boxesAreFoundInsideAndOnTheirEdgesAcrossChunkColumnsUntilRemoved() {
        var lookup = new FastVolumeLookup<String>();
        // Corners in reverse order; block x 10 to 20 spans chunk columns x 0 and 1.
        lookup.add("wide", new BlockPos(20, 70, 5), new BlockPos(10, 64, 0));
        lookup.add("small", new BlockPos(12, 64, 2), new BlockPos(12, 64, 2));

        // A position inside both boxes returns both; the comparison uses a set because the order
        // is not asserted.
        assertEquals(Set.of("wide", "small"), Set.copyOf(lookup.find(new BlockPos(12, 64, 2)).toList()));
        for (var inside : List.of(new BlockPos(15, 67, 3), new BlockPos(10, 64, 0), new BlockPos(20, 70, 5)))
            assertEquals(List.of("wide"), lookup.find(inside).toList());
        // The first three are one block past the wide box on x, y and z; the last lies in a chunk
        // column neither box touches.
        for (var outside : List.of(new BlockPos(21, 70, 5), new BlockPos(15, 71, 3), new BlockPos(15, 67, 6), new BlockPos(40, 67, 3)))
            assertEquals(List.of(), lookup.find(outside).toList(), outside::toString);

        // The wide box covers 11 by 7 by 6 = 462 blocks and the small one 1, giving 463 at
        // 12,64,2. At x 18, in chunk column 1, only the wide box counts (462), which shows it is
        // stored in both columns.
        assertEquals(11 * 7 * 6 + 1, lookup.getAllBoxes(new BlockPos(12, 64, 2)).count());
        assertEquals(11 * 7 * 6, lookup.getAllBoxes(new BlockPos(18, 64, 2)).count());
        assertEquals(Set.of("wide", "small"), lookup.getAll());

        // After removal the wide box is gone from both columns, and the small box it overlapped is
        // still found.
        lookup.remove("wide");
        assertEquals(List.of(), lookup.find(new BlockPos(18, 67, 3)).toList());
        assertEquals(List.of("small"), lookup.find(new BlockPos(12, 64, 2)).toList());
        assertEquals(Set.of("small"), lookup.getAll());
    }
}
