// Stand-in for the game's feature flags (net.minecraft.world.flag.FeatureFlags): vanilla and one experimental flag.
package net.minecraft.world.flag;

public final class FeatureFlags {
    private FeatureFlags() {}

    public static final FeatureFlag VANILLA = new FeatureFlag("vanilla");
    public static final FeatureFlag EXPERIMENTAL = new FeatureFlag("experimental");

    // Any flag beyond vanilla makes content experimental.
    public static boolean isExperimental(FeatureFlagSet set) { return set.flags().stream().anyMatch(flag -> flag != VANILLA); }
}
