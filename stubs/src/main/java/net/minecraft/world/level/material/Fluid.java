// Stand-in for the game's fluid (net.minecraft.world.level.material.Fluid): only what this project calls.
package net.minecraft.world.level.material;

import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
    // Fluids that name no type of their own (the empty fluid) have the loader's empty type.
    public FluidType getFluidType() { return NeoForgeMod.EMPTY_TYPE.value(); }
}
