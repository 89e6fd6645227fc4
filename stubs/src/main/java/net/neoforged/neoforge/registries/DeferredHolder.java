// Stand-in for the mod loader's registry entry handle (net.neoforged.neoforge.registries.DeferredHolder): resolves its id in its registry.
package net.neoforged.neoforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<? extends Registry<R>> _registryKey;
    private final ResourceLocation _id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        _registryKey = registryKey;
        _id = id;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(registryKey, id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Registry<R> registry = BuiltInRegistries.get(_registryKey);
        // Resolves the id on every call rather than binding once as NeoForge does; an unbound id
        // still throws NullPointerException.
        return (T) Objects.requireNonNull(registry == null ? null : registry.get(_id), () -> "Trying to access unbound value: " + _id);
    }

    public T value() { return get(); }

    public ResourceLocation getId() { return _id; }
}
