// Stand-in for the mod loader's own content (net.neoforged.neoforge.common.NeoForgeMod): the fluid types this project names, registered when first used.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class NeoForgeMod {
    private NeoForgeMod() {}

    public static final DeferredHolder<FluidType, FluidType> EMPTY_TYPE = register("empty");
    public static final DeferredHolder<FluidType, FluidType> WATER_TYPE = register("water");
    public static final DeferredHolder<FluidType, FluidType> LAVA_TYPE = register("lava");

    private static DeferredHolder<FluidType, FluidType> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("minecraft", name);
        // Registers each type at once with default properties, so water and lava get an empty
        // description id; the loader's water and lava types carry their own properties.
        NeoForgeRegistries.FLUID_TYPES.register(id, new FluidType(FluidType.Properties.create()));
        return DeferredHolder.create(NeoForgeRegistries.Keys.FLUID_TYPES, id);
    }
}
