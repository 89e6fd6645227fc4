// Stand-in for the game's biome (net.minecraft.world.level.biome.Biome): only named by a tag key here.
package net.minecraft.world.level.biome;

public class Biome {}
