/*
 * Checks how players' favoured colours are synced when a player's chunk is sent or the player
 * respawns. Each test posts one event for one player, then reads the packets every player
 * recorded. The subject gets a colour sync for each player in its own level, its own first. Every
 * player on the server, including one in another level, gets only the subject's colour.
 */
package tv.melsatra.xycraft.core;

import static org.junit.jupiter.api.Assertions.*;
import static tv.melsatra.xycraft.api.content.CustomColors.*;

import example.HostExample;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.ChunkWatchEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.content.attachments.accessors.FavoredColor;
import tv.melsatra.xycraft.core.network.NetworkHandler;
import tv.melsatra.xycraft.core.network.packets.CBPlayerColorSyncPacket;

class XyCoreCommonTest {
    /**
     * _far is on the server's player list but lives in a separate level, so it receives broadcasts
     * yet is never among the level's players.
     */
    private ServerPlayer _red, _green, _blue, _far;

    // Blue keeps the default colour; the fourth player is in another level.
    @BeforeEach
    void setUp() {
        // Loads the mod so its event handlers answer the posts below; repeated calls hand back the
        // same loaded instance.
        HostExample.load();
        var server = new MinecraftServer();
        var level = new ServerLevel();
        _red = new ServerPlayer(level);
        _green = new ServerPlayer(level);
        _blue = new ServerPlayer(level);
        _far = new ServerPlayer(new ServerLevel());
        level.players().addAll(List.of(_red, _green, _blue));
        // Only _far is added here without being in the shared level's player list.
        server.getPlayerList().getPlayers().addAll(List.of(_red, _green, _blue, _far));
        FavoredColor.set(_red, Red);
        FavoredColor.set(_green, Green);
    }

    /**
     * Unwraps each recorded payload into its packet, keeping the order of sending, so whole lists
     * of expected packets can be compared with equals.
     */
    static List<?> received(ServerPlayer player) { return player.Payloads.stream().map(payload -> ((NetworkHandler.Payload) payload).packet()).toList(); }

    static CBPlayerColorSyncPacket sync(ServerPlayer player, CustomColors color) { return new CBPlayerColorSyncPacket(player.getId(), color); }

    @Test
    void chunkSentSendsThePlayersColorToAllAndTheLevelsColorsToThePlayer() {
        NeoForge.EVENT_BUS.post(new ChunkWatchEvent.Sent(_red));
        // Red's own colour comes first, then green and blue in the order the level lists them;
        // blue's packet carries Blue although no colour was set for it.
        assertEquals(List.of(sync(_red, Red), sync(_green, Green), sync(_blue, Blue)), received(_red));
        for (var other : List.of(_green, _blue, _far)) assertEquals(List.of(sync(_red, Red)), received(other));
    }

    @Test
    void respawnSendsTheSame() {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(_green));
        // The respawning player again comes first, ahead of the rest of its level in list order.
        assertEquals(List.of(sync(_green, Green), sync(_red, Red), sync(_blue, Blue)), received(_green));
        for (var other : List.of(_red, _blue, _far)) assertEquals(List.of(sync(_green, Green)), received(other));
    }
}
