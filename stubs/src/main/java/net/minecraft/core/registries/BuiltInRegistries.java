// Stand-in for the game's built-in registries (net.minecraft.core.registries.BuiltInRegistries): map-backed registries, found by key.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

import org.jetbrains.annotations.Nullable;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    private static final Map<ResourceKey<?>, Registry<?>> Registries = new LinkedHashMap<>();

    public static final Registry<Block> BLOCK = add(new Registry<>(net.minecraft.core.registries.Registries.BLOCK));
    public static final Registry<Item> ITEM = add(new Registry<>(net.minecraft.core.registries.Registries.ITEM));
    public static final Registry<Fluid> FLUID = add(new Registry<>(net.minecraft.core.registries.Registries.FLUID));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(new Registry<>(net.minecraft.core.registries.Registries.BLOCK_ENTITY_TYPE));

    // The creative tab registry, which the code reaches by key only.
    static {
        add(new Registry<CreativeModeTab>(net.minecraft.core.registries.Registries.CREATIVE_MODE_TAB));
    }

    // Every registry made, the loader's and the mods' own ones too, is added here so it can be found by key.
    public static <T> Registry<T> add(Registry<T> registry) {
        Registries.put(registry.key(), registry);
        return registry;
    }

    // Every registry added so far, in the order added: the host posts one RegisterEvent for each.
    public static List<Registry<?>> all() { return List.copyOf(Registries.values()); }

    @SuppressWarnings("unchecked")
    public static <T> @Nullable Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) Registries.get(key);
    }
}
