// Stand-in for the mod loader's fluid ingredient with an amount (net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient).
package net.neoforged.neoforge.fluids.crafting;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * No check on amount here, unlike the loader, whose sized fluid ingredient rejects an amount below
 * one.
 */
public record SizedFluidIngredient(FluidIngredient ingredient, int amount) {
    public static final StreamCodec<RegistryFriendlyByteBuf, SizedFluidIngredient> STREAM_CODEC = StreamCodec.of(
            (buf, value) -> {
                FluidIngredient.STREAM_CODEC.encode(buf, value.ingredient());
                buf.writeVarInt(value.amount());
            },
            buf -> new SizedFluidIngredient(FluidIngredient.STREAM_CODEC.decode(buf), buf.readVarInt()));
}
