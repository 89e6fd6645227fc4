// Stand-in for the game's tag id (net.minecraft.tags.TagKey): membership is set by the caller, standing in for data packs.
package net.minecraft.tags;

import com.mojang.serialization.Codec;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<Object>> Members = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public static <T> Codec<TagKey<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        return ResourceLocation.CODEC.xmap(location -> create(registry, location), TagKey::location);
    }

    // Replaces what the tag holds, as loading a data pack does.
    public void bind(Collection<? extends T> values) { Members.put(this, Set.copyOf(values)); }

    public boolean contains(T value) { return Members.getOrDefault(this, Set.of()).contains(value); }

    // The tags holding the value, as a registry holder's tags() gives them.
    @SuppressWarnings("unchecked")
    public static <T> Stream<TagKey<T>> tagsOf(T value) {
        return Members.entrySet().stream().filter(entry -> entry.getValue().contains(value)).map(entry -> (TagKey<T>) entry.getKey());
    }
}
