// Stand-in for the loader's capability registration event (net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent): only what this project calls.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;

// Registrations go straight to the capabilities' lookups.
public class RegisterCapabilitiesEvent extends Event {
    public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
        for (Block block : blocks) BlockCapability.Providers.computeIfAbsent(capability, c -> new HashMap<>()).put(block, provider);
    }

    public <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, Item... items) {
        for (Item item : items) ItemCapability.Providers.computeIfAbsent(capability, c -> new HashMap<>()).put(item, provider);
    }
}
