/*
 * Holds the items, fluids and resource wrappers shared by the container tests, each registered
 * under the test namespace when the class initialises.
 */
package tv.melsatra.xycraft.core.container;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

import tv.melsatra.xycraft.core.utils.protocontainer.FluidResource;
import tv.melsatra.xycraft.core.utils.protocontainer.ItemResource;

// Items and fluids the container tests use, registered once so codecs can name them.
public final class TestContent {
    /**
     * Stacking to 16 sets the per-slot pearl capacity the item container tests expect.
     */
    public static final Item Pearl = BuiltInRegistries.ITEM.register(id("pearl"), new Item(new Item.Properties().stacksTo(16)));
    public static final Item Stone = BuiltInRegistries.ITEM.register(id("stone"), new Item(new Item.Properties()));
    /**
     * An empty anonymous subclass is enough for a registered fluid here.
     */
    public static final Fluid Water = BuiltInRegistries.FLUID.register(id("water"), new Fluid() {});
    public static final Fluid Steam = BuiltInRegistries.FLUID.register(id("steam"), new Fluid() {});
    public static final ItemResource PearlResource = new ItemResource(Pearl);
    public static final ItemResource StoneResource = new ItemResource(Stone);
    public static final FluidResource WaterResource = new FluidResource(Water);

    /**
     * Every id goes in the test namespace, giving names such as test:pearl.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("test", path);
    }
}
