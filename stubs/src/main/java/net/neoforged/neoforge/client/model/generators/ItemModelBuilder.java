// Stand-in for the loader's item model builder (net.neoforged.neoforge.client.model.generators.ItemModelBuilder): a parent and textures as model JSON.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder {
    private final JsonObject _json = new JsonObject();

    public ItemModelBuilder parent(ModelFile parent) {
        _json.addProperty("parent", parent.getLocation().toString());
        return this;
    }

    /**
     * Skips NeoForge's check, which throws for a texture no known pack has.
     */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        if (!_json.has("textures")) _json.add("textures", new JsonObject());
        _json.getAsJsonObject("textures").addProperty(key, texture.toString());
        return this;
    }

    public JsonObject toJson() { return _json; }
}
