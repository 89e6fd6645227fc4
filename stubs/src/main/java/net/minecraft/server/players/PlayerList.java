// Stand-in for the game's player list (net.minecraft.server.players.PlayerList): the players on the server; whoever logs one in adds it.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> _players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return _players; }
}
