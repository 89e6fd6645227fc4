/*
 * Wraps a fluid as a resource with no amount. Its two codecs map straight to and from the wrapped
 * fluid: one goes by registry name for saved data, the other through the fluid registry for
 * network buffers.
 */
package tv.melsatra.xycraft.core.utils.protocontainer;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * What a fluid stack holds apart from its amount. The empty fluid is the empty resource.
 */
public record FluidResource(Fluid fluid) implements IResource {
    public static final FluidResource EMPTY = new FluidResource(Fluids.EMPTY);
    public static final Codec<FluidResource> OPTIONAL_CODEC = BuiltInRegistries.FLUID.byNameCodec().xmap(FluidResource::new, FluidResource::fluid);
    public static final StreamCodec<RegistryFriendlyByteBuf, FluidResource> OPTIONAL_STREAM_CODEC = ByteBufCodecs.registry(Registries.FLUID).map(FluidResource::new, FluidResource::fluid);

    @Override
    public boolean isEmpty() {
        // This is an identity check against the single Fluids.EMPTY instance, so new
        // FluidResource(Fluids.EMPTY) is empty and, since record equality compares the fluid, also
        // equals EMPTY.
        return fluid == Fluids.EMPTY;
    }
}
