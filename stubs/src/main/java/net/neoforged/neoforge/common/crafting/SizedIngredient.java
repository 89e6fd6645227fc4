// Stand-in for the mod loader's ingredient with a count (net.neoforged.neoforge.common.crafting.SizedIngredient).
package net.neoforged.neoforge.common.crafting;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * No check on count here, unlike the loader, whose sized ingredient rejects a count below one.
 */
public record SizedIngredient(Ingredient ingredient, int count) {
    public static final StreamCodec<RegistryFriendlyByteBuf, SizedIngredient> STREAM_CODEC = StreamCodec.of(
            (buf, value) -> {
                Ingredient.CONTENTS_STREAM_CODEC.encode(buf, value.ingredient());
                buf.writeVarInt(value.count());
            },
            buf -> new SizedIngredient(Ingredient.CONTENTS_STREAM_CODEC.decode(buf), buf.readVarInt()));
}
