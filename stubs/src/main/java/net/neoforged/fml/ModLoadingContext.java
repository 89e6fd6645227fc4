// Stand-in for the mod loader's loading context (net.neoforged.fml.ModLoadingContext): the host sets the container being loaded.
package net.neoforged.fml;

public class ModLoadingContext {
    private static final ModLoadingContext Instance = new ModLoadingContext();
    private ModContainer _activeContainer;

    public static ModLoadingContext get() {
        return Instance;
    }

    public ModContainer getActiveContainer() {
        return _activeContainer;
    }

    public void setActiveContainer(ModContainer container) {
        _activeContainer = container;
    }
}
