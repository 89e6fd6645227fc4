package tv.melsatra.xycraft.core.content;

import java.util.EnumMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.utils.compat.ExternalMod;

/**
 * A tag key with an optional readable name, e.g. for generated language entries.
 */
public record Tag<T>(TagKey<T> tag, @Nullable String name) {
    public static <T> Tag<T> create(ResourceKey<? extends Registry<T>> registry, String namespace, String path) {
        return new Tag<>(TagKey.create(registry, ResourceLocation.fromNamespaceAndPath(namespace, path)), null);
    }

    public static <T> Tag<T> create(ResourceKey<? extends Registry<T>> registry, ExternalMod mod, String path) {
        return new Tag<>(TagKey.create(registry, mod.resource(path)), null);
    }

    /**
     * One tag per colour, at the prefix followed by the colour's serialized name, e.g. "colors/blue".
     */
    public static <T> EnumMap<CustomColors, Tag<T>> createColored(ResourceKey<? extends Registry<T>> registry, ExternalMod mod, String prefix) {
        EnumMap<CustomColors, Tag<T>> tags = new EnumMap<>(CustomColors.class);
        for (CustomColors color : CustomColors.values()) tags.put(color, create(registry, mod, prefix + color.getSerializedName()));
        return tags;
    }

    public Tag<T> withName(String name) { return new Tag<>(tag, name); }
}
