// Stand-in for the game's fluid list (net.minecraft.world.level.material.Fluids): only what this project calls.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    private Fluids() {}

    public static final Fluid EMPTY = BuiltInRegistries.FLUID.register(ResourceLocation.fromNamespaceAndPath("minecraft", "empty"), new Fluid() {});
}
