// Stand-in for the game's registry (net.minecraft.core.Registry): a map of ids to values, in registration order.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> _key;
    private final Map<ResourceLocation, T> _byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> _byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        _key = key;
    }

    public ResourceKey<? extends Registry<T>> key() { return _key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (_byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + _key.location());
        _byId.put(id, value);
        _byValue.put(value, id);
        return value;
    }

    /**
     * Every registry here gives null for an unknown id, while the game's block, item and fluid
     * registries are defaulted and give their default entry instead.
     */
    public @Nullable T get(ResourceLocation id) { return _byId.get(id); }

    public @Nullable ResourceLocation getKey(T value) { return _byValue.get(value); }

    public boolean containsKey(ResourceLocation id) { return _byId.containsKey(id); }

    public Set<Map.Entry<ResourceLocation, T>> entrySet() { return _byId.entrySet(); }

    public Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.flatXmap(
                id -> containsKey(id) ? DataResult.success(get(id)) : DataResult.error(() -> "Unknown id " + id + " in " + _key.location()),
                value -> getKey(value) != null ? DataResult.success(getKey(value)) : DataResult.error(() -> "Unregistered value in " + _key.location() + ": " + value));
    }
}
