// Stand-in for the game's server-side level (net.minecraft.server.level.ServerLevel): only what this project calls.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    // Every position of this level is loaded, so blocks tick everywhere.
    public boolean shouldTickBlocksAt(BlockPos pos) { return true; }
}
