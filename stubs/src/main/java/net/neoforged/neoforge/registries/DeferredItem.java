// Stand-in for the mod loader's item handle (net.neoforged.neoforge.registries.DeferredItem): only what this project calls.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {
    protected DeferredItem(ResourceKey<? extends Registry<Item>> registryKey, ResourceLocation id) { super(registryKey, id); }
}
