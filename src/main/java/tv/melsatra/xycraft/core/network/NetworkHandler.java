/*
 * Collects packet channels through Builder, registers them all with the game's payload registrar
 * in setup, and wraps outgoing packets in Payload so each travels on its class's channel.
 * Builder.register keys each channel by packet class, so registering a class again replaces its
 * channel while keeping its first place in the order. build must come before setup and before any
 * send. Each sent packet's exact class must have been registered, because wrap looks it up by
 * getClass and a subclass or an unregistered class finds no channel.
 */
package tv.melsatra.xycraft.core.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;

/**
 * One channel per packet class, named modId:name. A class whose name starts with CB goes from
 * server to client, any other (SB) from client to server.
 */
public final class NetworkHandler {
    private final String _version;
    private final Map<Class<?>, Channel<?>> _channels;

    private NetworkHandler(String version, Map<Class<?>, Channel<?>> channels) {
        _version = version;
        _channels = channels;
    }

    public static Builder builder(String modId, String version) { return new Builder(modId, version); }

    public void setup(RegisterPayloadHandlersEvent event) {
        // Every channel is registered under the single version given to the builder.
        var registrar = event.registrar(_version);
        for (var channel : _channels.values()) channel.register(registrar);
    }

    // To the server.
    public void send(IPacket packet) { PacketDistributor.sendToServer(wrap(packet)); }

    // To the player's client; the player must be a server player.
    public void send(Player player, IPacket packet) { PacketDistributor.sendToPlayer((ServerPlayer) player, wrap(packet)); }

    // To every player's client.
    public void broadcast(IPacket packet) { PacketDistributor.sendToAllPlayers(wrap(packet)); }

    private Payload wrap(IPacket packet) { return new Payload(_channels.get(packet.getClass()).type(), packet); }

    // A packet on its channel.
    public record Payload(Type<Payload> type, IPacket packet) implements CustomPacketPayload {}

    private record Channel<T extends IPacket>(Type<Payload> type, Class<T> packetClass, BinarySerializer<T> serDes) {
        void register(PayloadRegistrar registrar) {
            // Writing casts the payload's packet back to the channel's class for its serializer;
            // reading wraps the decoded packet in a Payload on this same channel's type.
            StreamCodec<RegistryFriendlyByteBuf, Payload> codec = StreamCodec.of((buf, payload) -> serDes.serialize(buf, packetClass.cast(payload.packet())), buf -> new Payload(type, serDes.deserialize(buf)));
            IPayloadHandler<Payload> handler = (payload, context) -> payload.packet().handle(context);
            // Only the simple class name's prefix decides the direction: CBStageSyncPacket goes to
            // clients, while SBModifierKeyPacket, or any name not starting with CB, goes to the
            // server.
            if (packetClass.getSimpleName().startsWith("CB")) registrar.playToClient(type, codec, handler);
            else registrar.playToServer(type, codec, handler);
        }
    }

    public static final class Builder {
        private final String _modId;
        private final String _version;
        private final Map<Class<?>, Channel<?>> _channels = new LinkedHashMap<>();

        private Builder(String modId, String version) {
            _modId = modId;
            _version = version;
        }

        public <T extends IPacket> Builder register(String name, Class<T> packetClass, BinarySerializer<T> serDes) {
            // The id is modId:name; a name of stage_sync under modId xycraft_core gives
            // xycraft_core:stage_sync.
            _channels.put(packetClass, new Channel<>(new Type<>(ResourceLocation.fromNamespaceAndPath(_modId, name)), packetClass, serDes));
            return this;
        }

        public NetworkHandler build() { return new NetworkHandler(_version, _channels); }
    }
}
