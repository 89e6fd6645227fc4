// Stand-in for the game's registry lookup (net.minecraft.core.HolderLookup): only what this project calls.
package net.minecraft.core;

public interface HolderLookup {
    // The registries a save or load reads ids from; this host's registries are global, so it holds nothing.
    interface Provider {
    }
}
