// Stand-in for the mod loader's new-registry event (net.neoforged.neoforge.registries.NewRegistryEvent): registries given to it join the game's registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.Event;

public class NewRegistryEvent extends Event {
    public <T> void register(Registry<T> registry) { BuiltInRegistries.add(registry); }
}
