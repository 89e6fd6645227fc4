// Stand-in for the game's set of feature flags (net.minecraft.world.flag.FeatureFlagSet): only what this project calls.
package net.minecraft.world.flag;

import java.util.Set;

public record FeatureFlagSet(Set<FeatureFlag> flags) {}
