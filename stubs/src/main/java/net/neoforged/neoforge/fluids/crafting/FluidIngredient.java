// Stand-in for the mod loader's fluid ingredient (net.neoforged.neoforge.fluids.crafting.FluidIngredient): a list of fluids, sent by id.
package net.neoforged.neoforge.fluids.crafting;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.material.Fluid;

/**
 * Unlike the loader's abstract fluid ingredient, this is a plain fluid list with no test for
 * matching stacks.
 */
public class FluidIngredient {
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidIngredient> STREAM_CODEC = ByteBufCodecs.list(ByteBufCodecs.registry(Registries.FLUID)).map(FluidIngredient::new, FluidIngredient::fluids);

    private final List<Fluid> _fluids;

    public FluidIngredient(List<Fluid> fluids) {
        _fluids = fluids;
    }

    public List<Fluid> fluids() { return _fluids; }
}
