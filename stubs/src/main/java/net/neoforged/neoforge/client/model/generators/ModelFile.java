// Stand-in for the loader's model reference (net.neoforged.neoforge.client.model.generators.ModelFile): a model id.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelFile {
    private final ResourceLocation _location;

    protected ModelFile(ResourceLocation location) {
        _location = location;
    }

    /**
     * This stub returns the id without any check, unlike the loader, whose getLocation first
     * asserts that the model exists.
     */
    public ResourceLocation getLocation() { return _location; }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { this(ResourceLocation.parse(location)); }

        public UncheckedModelFile(ResourceLocation location) { super(location); }
    }
}
