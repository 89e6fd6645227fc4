// Stand-in for the game's light engine (net.minecraft.world.level.lighting.LevelLightEngine): light is not simulated here.
package net.minecraft.world.level.lighting;

public class LevelLightEngine {
}
