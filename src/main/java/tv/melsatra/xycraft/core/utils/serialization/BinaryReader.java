/*
 * Function that reads one T from a registry-aware network buffer.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import net.minecraft.network.RegistryFriendlyByteBuf;

@FunctionalInterface
public interface BinaryReader<T> {
    T deserialize(RegistryFriendlyByteBuf buf);
}
