// Stand-in for the game's server-side player (net.minecraft.server.level.ServerPlayer): keeps the payloads that reached its client.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    // Payloads as its client decoded them, in order, for the host example and tests to read back.
    public final List<CustomPacketPayload> Payloads = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
