/*
 * Checks that the tag keys declared in CoreTags resolve to the expected namespace:path ids,
 * covering the shared c namespace, the mod's own namespace and an external mod's namespace.
 */
package tv.melsatra.xycraft.core.content;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CoreTagsTest {
    @Test
    void tagIdsFollowTheirNamespacesAndPaths() {
        assertEquals("c:valid_soil/chorus_fruit", CoreTags.Blocks.ValidSoilChorusFruit.location().toString());
        assertEquals("c:tools/wrenches", CoreTags.Items.Wrench.location().toString());
        assertEquals("xycraft:building/smooth_stone", CoreTags.Items.SmoothStoneGroup.location().toString());
        assertEquals("create:wrench_pickup", CoreTags.ExternalBlocks.WrenchPickup.location().toString());
    }
}
