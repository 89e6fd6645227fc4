// Stand-in for the game's server (net.minecraft.server.MinecraftServer): its player list; a new server is the running one.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final PlayerList _playerList = new PlayerList();

    public MinecraftServer() {
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public PlayerList getPlayerList() { return _playerList; }
}
