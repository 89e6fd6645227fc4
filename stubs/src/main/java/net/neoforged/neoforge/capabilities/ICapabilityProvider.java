// Stand-in for the loader's item capability provider (net.neoforged.neoforge.capabilities.ICapabilityProvider): only what this project calls.
package net.neoforged.neoforge.capabilities;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    @Nullable T getCapability(O object, C context);
}
