package tv.melsatra.xycraft.core.content.registries;

import java.util.Set;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.network.packets.CBStageSyncPacket;

/**
 * Each player's stages, kept on the server in the player's Stages attachment. The player's client
 * gets them all at login and again after every change.
 */
public interface CoreStages {
    IRegister Instance = new IRegister() {
        @Override public void register(IEventBus bus) {
            NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerLoggedInEvent.class, event -> sync(event.getEntity()));
        }
    };

    static Set<String> of(Player player) { return player.getData(CoreAttachments.Stages); }

    static void add(Player player, String stage) {
        if (of(player).add(stage)) sync(player);
    }

    static void remove(Player player, String stage) {
        if (of(player).remove(stage)) sync(player);
    }

    private static void sync(Player player) { XyCore.Network.send(player, new CBStageSyncPacket(Set.copyOf(of(player)))); }
}
