// Stand-in for the game's fluid state (net.minecraft.world.level.material.FluidState): the fluid a block holds.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.fluids.FluidType;

public record FluidState(Fluid getType) {
    public boolean is(TagKey<Fluid> tag) { return tag.contains(getType); }

    public FluidType getFluidType() { return getType.getFluidType(); }
}
