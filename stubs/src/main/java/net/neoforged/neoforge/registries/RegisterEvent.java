// Stand-in for the mod loader's registration event (net.neoforged.neoforge.registries.RegisterEvent): posted on the mod bus once per registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    private final Registry<?> _registry;

    public RegisterEvent(Registry<?> registry) {
        _registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return _registry.key(); }

    public Registry<?> getRegistry() { return _registry; }
}
