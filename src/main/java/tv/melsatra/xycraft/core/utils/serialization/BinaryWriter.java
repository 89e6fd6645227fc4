package tv.melsatra.xycraft.core.utils.serialization;

import net.minecraft.network.RegistryFriendlyByteBuf;

@FunctionalInterface
public interface BinaryWriter<T> {
    /**
     * Writes one value to a buffer that also carries registry access.
     */
    void serialize(RegistryFriendlyByteBuf buf, T value);
}
