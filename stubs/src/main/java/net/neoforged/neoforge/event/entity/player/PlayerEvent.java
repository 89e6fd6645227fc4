// Stand-in for the loader's player events (net.neoforged.neoforge.event.entity.player.PlayerEvent): posted on the game bus.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    private final Player _player;

    protected PlayerEvent(Player player) {
        _player = player;
    }

    public Player getEntity() { return _player; }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }

    /**
     * Unlike the loader's event, this respawn event carries no flag saying whether the player came
     * back from the End.
     */
    public static class PlayerRespawnEvent extends PlayerEvent {
        public PlayerRespawnEvent(Player player) { super(player); }
    }
}
