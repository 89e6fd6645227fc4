// Stand-in for the mod loader's fake player (net.neoforged.neoforge.common.util.FakePlayer): a server player no client is behind.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    private final GameProfile _profile;

    public FakePlayer(ServerLevel level, GameProfile profile) {
        super(level);
        _profile = profile;
    }

    public GameProfile getGameProfile() { return _profile; }
}
