/*
 * Pairs a resource with an amount, and builds a stream codec for the pair from any codec for the
 * resource.
 */
package tv.melsatra.xycraft.core.utils.protocontainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/**
 * A resource and an amount of it, as sent over the network.
 */
public record ResourceStack<T extends IResource>(T resource, int amount) {
    public static <B extends FriendlyByteBuf, T extends IResource> StreamCodec<B, ResourceStack<T>> streamCodec(StreamCodec<B, T> resourceStreamCodec) {
        return StreamCodec.of((buf, stack) -> {
            resourceStreamCodec.encode(buf, stack.resource());
            // The amount is written after the resource as a var int, and the reader takes them in
            // that same order.
            buf.writeVarInt(stack.amount());
        }, buf -> new ResourceStack<>(resourceStreamCodec.decode(buf), buf.readVarInt()));
    }
}
