// Stand-in for the game's item list (net.minecraft.world.item.Items): only what this project calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    private Items() {}

    /**
     * Plain item here; the game's air is an AirItem of the air block.
     */
    public static final Item AIR = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", "air"), new Item(new Item.Properties()));
    public static final Item STICK = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", "stick"), new Item(new Item.Properties()));
    public static final Item TOTEM_OF_UNDYING = BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", "totem_of_undying"), new Item(new Item.Properties().stacksTo(1)));
}
