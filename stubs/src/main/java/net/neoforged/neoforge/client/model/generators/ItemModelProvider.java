// Stand-in for the loader's item model generator (net.neoforged.neoforge.client.model.generators.ItemModelProvider): writes assets/<mod id>/models/item/<name>.json.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput _output;
    private final String _modId;
    private final Map<String, ItemModelBuilder> _models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modId, ExistingFileHelper existingFileHelper) {
        _output = output;
        _modId = modId;
    }

    protected abstract void registerModels();

    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(_modId, name); }

    public ItemModelBuilder getBuilder(String path) { return _models.computeIfAbsent(path, p -> new ItemModelBuilder()); }

    /**
     * Takes the parent unchecked, unlike NeoForge, which throws when no known pack has that model.
     */
    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(new ModelFile.UncheckedModelFile(parent)); }

    @Override
    public void run() throws IOException {
        registerModels();
        for (var model : _models.entrySet()) {
            DataProvider.saveStable(model.getValue().toJson(), _output.getOutputFolder().resolve("assets/" + _modId + "/models/item/" + model.getKey() + ".json"));
        }
    }
}
