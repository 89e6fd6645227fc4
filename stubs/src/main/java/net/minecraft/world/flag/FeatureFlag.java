// Stand-in for the game's feature flag (net.minecraft.world.flag.FeatureFlag): only what this project calls.
package net.minecraft.world.flag;

public record FeatureFlag(String name) {}
