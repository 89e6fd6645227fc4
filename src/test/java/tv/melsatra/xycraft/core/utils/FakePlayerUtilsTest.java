/*
 * Checks that FakePlayerUtils keeps one fake player for each server level, whatever UUID is asked
 * for, and that this cache does not keep an unloaded level alive.
 */
package tv.melsatra.xycraft.core.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import java.lang.ref.WeakReference;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.util.FakePlayer;

import org.junit.jupiter.api.Test;

class FakePlayerUtilsTest {
    @Test
    void eachLevelKeepsOneFakePlayerUnderTheDefaultUuid() {
        ServerLevel level = new ServerLevel();
        var player = FakePlayerUtils.getFakePlayer(level);
        // A random UUID still returns the cached player for this level.
        assertSame(player, FakePlayerUtils.getFakePlayer(level, UUID.randomUUID()));
        assertSame(level, player.level());
        // The profile always uses DEFAULT_UUID and the name "[XyCraft]".
        assertEquals(new GameProfile(FakePlayerUtils.DEFAULT_UUID, "[XyCraft]"), ((FakePlayer) player).getGameProfile());
        assertNotSame(player, FakePlayerUtils.getFakePlayer(new ServerLevel()));
    }

    @Test
    void anUnloadedLevelIsCollectedWithItsFakePlayer() throws InterruptedException {
        // Only a weak reference is held, so the level can be collected once nothing else refers to
        // it.
        var unloaded = new WeakReference<>(new ServerLevel());
        FakePlayerUtils.getFakePlayer(unloaded.get());
        // Collection is not guaranteed on one System.gc call, so this retries up to 50 times with
        // 20 ms pauses, about one second.
        for (int i = 0; i < 50 && unloaded.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        assertNull(unloaded.get());
    }
}
