/*
 * Tests the Tag wrappers in XyCraftTags: their ids and names, the per-color tag maps built under a
 * prefix, and the IngredientUtils helpers that intersect tags. The ingredient test registers fresh
 * items, binds them into the tags, and checks that only items found in every tag match.
 */
package tv.melsatra.xycraft.core.content;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.utils.IngredientUtils;

class TagsTest {
    /**
     * Reads the full id from the key inside the wrapper.
     */
    private static String id(Tag<?> tag) { return tag.tag().location().toString(); }

    @Test
    void tagIdsFollowTheirNamespacesAndPaths() {
        assertEquals("xycraft:multiblock/valid_interior", id(XyCraftTags.Blocks.MultiBlockValidEmpty));
        assertEquals("c:tools/wrench", id(XyCraftTags.Items.Wrench));
        assertEquals("ae2:p2p_attunements/fe_p2p_tunnel", id(XyCraftTags.ExternalItems.P2PEnergyAttunement));
        // name() gives "Wrench" for Wrench but null for Port.
        assertEquals("Wrench", XyCraftTags.Items.Wrench.name());
        assertNull(XyCraftTags.Items.Port.name());
    }

    @Test
    void createColoredMakesOneTagPerColorUnderThePrefix() {
        // There is one tag per CustomColors value, each with the id xycraft:colors/ followed by
        // the color's serialized name.
        assertEquals(CustomColors.values().length, XyCraftTags.Blocks.XyColor.size());
        for (CustomColors color : CustomColors.values()) assertEquals("xycraft:colors/" + color.getSerializedName(), id(XyCraftTags.Items.XyColor.get(color)));
    }

    @Test
    void compositeIngredientsMatchOnlyItemsInEveryTag() {
        Item lamp = item("lamp"), redLamp = item("red_lamp"), redDye = item("red_dye");
        XyCraftTags.Items.Lamp.tag().bind(List.of(lamp, redLamp));
        XyCraftTags.Items.XyColor.get(CustomColors.Red).tag().bind(List.of(redLamp, redDye));
        XyCraftTags.Items.Kivi.tag().bind(List.of(lamp));

        // Lamp holds lamp and red_lamp, and the Red tag holds red_lamp and red_dye, so their
        // intersection is only red_lamp.
        var redLamps = IngredientUtils.withColor(XyCraftTags.Items.Lamp, CustomColors.Red);
        assertEquals(List.of(redLamp), redLamps.items());
        // Lamp (lamp, red_lamp) intersected with Kivi (lamp) leaves only lamp.
        assertEquals(List.of(lamp), IngredientUtils.composite(XyCraftTags.Items.Lamp.tag(), XyCraftTags.Items.Kivi.tag()).items());
    }

    private static Item item(String path) {
        // Each call registers a new item under the tags_test namespace, so every path passed in
        // must be distinct.
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("tags_test", path), new Item(new Item.Properties()));
    }
}
