// Stand-in for the loader's client fluid looks (net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions): every fluid is untinted with the missing texture.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};

    static IClientFluidTypeExtensions of(Fluid fluid) { return DEFAULT; }

    default int getTintColor(FluidStack stack) { return 0xFFFFFFFF; }

    default ResourceLocation getStillTexture(FluidStack stack) { return ResourceLocation.fromNamespaceAndPath("minecraft", "missingno"); }
}
