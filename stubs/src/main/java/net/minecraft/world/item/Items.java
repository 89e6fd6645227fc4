// Stand-in for the game's item list (net.minecraft.world.item.Items): only what this project calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    private Items() {}

    public static final Item AIR = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", "air"), new Item(new Item.Properties()));
}
