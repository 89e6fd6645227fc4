// Stand-in for the mod loader's registry builder (net.neoforged.neoforge.registries.RegistryBuilder): only what this project calls.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> _key;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> key) {
        _key = key;
    }

    public Registry<T> create() { return new Registry<>(_key); }
}
