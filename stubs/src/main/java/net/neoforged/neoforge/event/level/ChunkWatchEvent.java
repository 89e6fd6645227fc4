// Stand-in for the loader's chunk watch events (net.neoforged.neoforge.event.level.ChunkWatchEvent): posted on the game bus for a player.
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;

public abstract class ChunkWatchEvent extends Event {
    private final ServerPlayer _player;

    protected ChunkWatchEvent(ServerPlayer player) {
        _player = player;
    }

    public ServerPlayer getPlayer() { return _player; }

    // A chunk was sent to the player.
    public static class Sent extends ChunkWatchEvent {
        public Sent(ServerPlayer player) { super(player); }
    }
}
