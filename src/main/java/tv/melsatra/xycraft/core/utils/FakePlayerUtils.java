package tv.melsatra.xycraft.core.utils;

import com.mojang.authlib.GameProfile;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.util.FakePlayer;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps one fake player per server level for XyCraft actions that need a player.
 */
public final class FakePlayerUtils {
    public static UUID                   DEFAULT_UUID = UUID.fromString("b9f2a8e4-6166-7454-6865-46616b65506c");
    /**
     * Weak keys let an unloaded level and its fake player be collected; the player is held weakly
     * too, since it references its level.
     */
    private static final WeakHashMap<Level, WeakReference<FakePlayer>> FAKE_PLAYERS = new WeakHashMap<>();

    private FakePlayerUtils() { }
    
    /**
     * Only the first call for a level uses the profile; later calls return the cached player,
     * while anything still holds it, whatever profile is passed.
     */
    static Player get(ServerLevel level, GameProfile profile) {
        Objects.requireNonNull(level);
        final var playerRef = FAKE_PLAYERS.get(level);
        final var cached = playerRef == null ? null : playerRef.get();
        if (cached != null) {
            return cached;
        }
        final var fakePlayer = new FakePlayer(level, profile);
        FAKE_PLAYERS.put(level, new WeakReference<>(fakePlayer));
        return fakePlayer;
    }

    public static Player getFakePlayer(ServerLevel level) {
        return getFakePlayer(level, null);
    }

    public static Player getFakePlayer(ServerLevel level, @Nullable UUID playerUuid) {
        Objects.requireNonNull(level);
        // A null UUID falls back to the shared default.
        if (playerUuid == null) {
            playerUuid = DEFAULT_UUID;
        }

        return get(level, new GameProfile(playerUuid, "[XyCraft]"));
    }
}
