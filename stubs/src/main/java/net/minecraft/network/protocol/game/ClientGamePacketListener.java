// Stand-in for the game's client play packet listener (net.minecraft.network.protocol.game.ClientGamePacketListener): only named here.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
