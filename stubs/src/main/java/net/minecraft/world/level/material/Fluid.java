// Stand-in for the game's fluid (net.minecraft.world.level.material.Fluid): only what this project calls.
package net.minecraft.world.level.material;

public abstract class Fluid {
}
