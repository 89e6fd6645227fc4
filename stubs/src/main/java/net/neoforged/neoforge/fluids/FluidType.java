// Stand-in for the mod loader's fluid type (net.neoforged.neoforge.fluids.FluidType): only what this project calls.
package net.neoforged.neoforge.fluids;

import java.util.function.Consumer;

import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
    private final String _descriptionId;
    private IClientFluidTypeExtensions _renderProperties = IClientFluidTypeExtensions.DEFAULT;

    public FluidType(Properties properties) {
        _descriptionId = properties._descriptionId;
        initializeClient(extensions -> _renderProperties = extensions);
    }

    public String getDescriptionId() { return _descriptionId; }

    // Asked once, when the type is made, for the type's client looks; a type that gives none has the default ones.
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public IClientFluidTypeExtensions getRenderPropertiesInternal() { return _renderProperties; }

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
