// Stand-in for the mod loader's own registries (net.neoforged.neoforge.registries.NeoForgeRegistries): only those this project names.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.fluids.FluidType;

public final class NeoForgeRegistries {
    private NeoForgeRegistries() {}

    /**
     * These are added to the game's registries when this class loads, while the loader builds its
     * registries with a registry builder.
     */
    public static final Registry<FluidType> FLUID_TYPES = BuiltInRegistries.add(new Registry<>(Keys.FLUID_TYPES));
    public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = BuiltInRegistries.add(new Registry<>(Keys.ATTACHMENT_TYPES));

    public static final class Keys {
        private Keys() {}

        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "fluid_type"));
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types"));
    }
}
