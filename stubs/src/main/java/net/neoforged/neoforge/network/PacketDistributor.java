// Stand-in for the loader's payload sender (net.neoforged.neoforge.network.PacketDistributor): a loopback in one process.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Each send encodes the payload with its channel's codec, decodes it again and hands the copy to
 * the channel's handler. Client and server share one process, so a payload to the server comes
 * from the client's own player object, and one to a player's client is handled for that player.
 */
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(payload, false, Minecraft.getInstance().player);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        player.Payloads.add(deliver(payload, true, player));
    }

    public static void sendToAllPlayers(CustomPacketPayload payload) {
        for (var player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) sendToPlayer(player, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> T deliver(T payload, boolean toClient, Player player) {
        var channel = (PayloadRegistrar.Channel<T>) PayloadRegistrar.Channels.get(payload.type().id());
        if (channel == null || channel.toClient() != toClient) throw new IllegalStateException("No channel " + payload.type().id() + (toClient ? " to clients" : " to the server"));
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        channel.codec().encode(buf, payload);
        T copy = channel.codec().decode(buf);
        channel.handler().handle(copy, () -> player);
        return copy;
    }
}
