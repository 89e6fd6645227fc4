// Stand-in for the loader's payload registrar (net.neoforged.neoforge.network.registration.PayloadRegistrar): keeps every channel for the loopback network.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    // Every registered channel by id, in registration order; PacketDistributor sends through these.
    public static final Map<ResourceLocation, Channel<?>> Channels = new LinkedHashMap<>();
    private final String _version;

    public PayloadRegistrar(String version) {
        _version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // A second registration of the same payload id silently replaces the first here; NeoForge
        // rejects duplicate payload ids with an exception.
        Channels.put(type.id(), new Channel<>(_version, true, codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        Channels.put(type.id(), new Channel<>(_version, false, codec, handler));
        return this;
    }

    public record Channel<T extends CustomPacketPayload>(String version, boolean toClient, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}
}
