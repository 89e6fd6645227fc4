// Stand-in for the mod loader's fluid type (net.neoforged.neoforge.fluids.FluidType): only what this project calls.
package net.neoforged.neoforge.fluids;

public class FluidType {
    private final String _descriptionId;

    public FluidType(Properties properties) {
        _descriptionId = properties._descriptionId;
    }

    public String getDescriptionId() { return _descriptionId; }

    public static final class Properties {
        private String _descriptionId = "";

        private Properties() {}

        public Properties descriptionId(String descriptionId) {
            _descriptionId = descriptionId;
            return this;
        }

        public static Properties create() { return new Properties(); }
    }
}
