// Stand-in for the game's data generation property dispatch (net.minecraft.data.models.blockstates.PropertyDispatch): only its three-argument function.
package net.minecraft.data.models.blockstates;

public abstract class PropertyDispatch {
    @FunctionalInterface
    public interface TriFunction<P1, P2, P3, R> {
        R apply(P1 first, P2 second, P3 third);
    }
}
