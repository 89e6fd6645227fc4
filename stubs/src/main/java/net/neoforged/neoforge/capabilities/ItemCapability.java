// Stand-in for the loader's item capability (net.neoforged.neoforge.capabilities.ItemCapability): only what this project calls.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

// Capabilities of one name and type are equal, so any caller creating it reaches the same providers.
public record ItemCapability<T, C>(ResourceLocation name, Class<T> typeClass) {
    // Providers by capability and item, filled through RegisterCapabilitiesEvent.
    static final Map<ItemCapability<?, ?>, Map<Item, ICapabilityProvider<ItemStack, ?, ?>>> Providers = new HashMap<>();

    public static <T> ItemCapability<T, @Nullable Void> createVoid(ResourceLocation name, Class<T> typeClass) {
        return new ItemCapability<>(name, typeClass);
    }

    // What the provider registered for the stack's item gives; null when none is registered.
    @SuppressWarnings("unchecked")
    public @Nullable T getCapability(ItemStack stack, C context) {
        var provider = (ICapabilityProvider<ItemStack, C, T>) Providers.getOrDefault(this, Map.of()).get(stack.getItem());
        return provider == null ? null : provider.getCapability(stack, context);
    }
}
