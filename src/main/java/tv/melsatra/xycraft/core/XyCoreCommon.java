/*
 * Keeps players' favored colors in sync between server and clients. When the server sends a chunk
 * to a player, or a player respawns, that player's color is broadcast to everyone. Then the color
 * of every other player in the same level is sent to that player alone.
 */
package tv.melsatra.xycraft.core;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.ChunkWatchEvent;

import tv.melsatra.xycraft.core.content.attachments.accessors.FavoredColor;
import tv.melsatra.xycraft.core.network.packets.CBPlayerColorSyncPacket;

@SuppressWarnings ("unused")
public class XyCoreCommon {
    @EventBusSubscriber (modid = XyCore.ModId, bus = EventBusSubscriber.Bus.GAME)
    interface NeoForgeBus {
        @SubscribeEvent
        static void onChunkSent(ChunkWatchEvent.Sent event) {
            var player = event.getPlayer();
            XyCore.Network.broadcast(new CBPlayerColorSyncPacket(player.getId(), FavoredColor.of(player)));
            for (var other : player.level().players()) {
                // The player's own color was already covered by the broadcast above.
                if (other.equals(player)) continue;
                XyCore.Network.send(player, new CBPlayerColorSyncPacket(other.getId(), FavoredColor.of(other)));
            }
        }

        @SubscribeEvent
        static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
            var player = event.getEntity();
            XyCore.Network.broadcast(new CBPlayerColorSyncPacket(player.getId(), FavoredColor.of(player)));
            for (var other : player.level().players()) {
                if (other.equals(player)) continue;
                XyCore.Network.send(player, new CBPlayerColorSyncPacket(other.getId(), FavoredColor.of(other)));
            }
        }
    }
}
