// Stand-in for the loader's server hooks (net.neoforged.neoforge.server.ServerLifecycleHooks): the running server.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer _currentServer;

    public static void handleServerAboutToStart(MinecraftServer server) { _currentServer = server; }

    public static MinecraftServer getCurrentServer() { return _currentServer; }
}
