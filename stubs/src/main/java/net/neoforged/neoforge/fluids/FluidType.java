// Stand-in for the mod loader's fluid type (net.neoforged.neoforge.fluids.FluidType): only what this project calls.
package net.neoforged.neoforge.fluids;

public class FluidType {
    public FluidType(Properties properties) {}

    public static final class Properties {
        private Properties() {}

        public static Properties create() { return new Properties(); }
    }
}
