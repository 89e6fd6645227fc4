// Stand-in for the game's network packet (net.minecraft.network.protocol.Packet): only named here.
package net.minecraft.network.protocol;

public interface Packet<T> {}
