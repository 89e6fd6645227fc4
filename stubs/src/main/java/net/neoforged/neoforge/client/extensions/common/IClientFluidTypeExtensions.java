// Stand-in for the loader's client fluid looks (net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions): what a fluid's type gives, by default untinted with the missing texture.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};

    // The extension the fluid's type gave in FluidType.initializeClient.
    static IClientFluidTypeExtensions of(Fluid fluid) { return fluid.getFluidType().getRenderPropertiesInternal(); }

    default int getTintColor(FluidStack stack) { return 0xFFFFFFFF; }

    default ResourceLocation getStillTexture() { return ResourceLocation.fromNamespaceAndPath("minecraft", "missingno"); }

    default ResourceLocation getFlowingTexture() { return ResourceLocation.fromNamespaceAndPath("minecraft", "missingno"); }

    default ResourceLocation getStillTexture(FluidStack stack) { return getStillTexture(); }
}
