// Stand-in for the loader's common tags (net.neoforged.neoforge.common.Tags): only what this project calls.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

public final class Tags {
    private Tags() {}

    public static final class Fluids {
        private Fluids() {}

        public static final TagKey<Fluid> GASEOUS = TagKey.create(Registries.FLUID, ResourceLocation.fromNamespaceAndPath("c", "gaseous"));
    }
}
