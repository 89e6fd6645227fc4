// Stand-in for the game's network connection (net.minecraft.network.Connection): only named here.
package net.minecraft.network;

public class Connection {}
