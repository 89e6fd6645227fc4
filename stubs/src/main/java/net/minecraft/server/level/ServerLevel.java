// Stand-in for the game's server-side level (net.minecraft.server.level.ServerLevel): only what this project calls.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }
}
