// Stand-in for the game's shader (net.minecraft.client.renderer.ShaderInstance): reads shaders/core/<name>.json and the vertex and fragment programs it names, throwing when one is missing; nothing is compiled.
package net.minecraft.client.renderer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
    public ShaderInstance(ResourceProvider provider, ResourceLocation name, VertexFormat format) throws IOException {
        JsonObject json;
        try (var reader = new InputStreamReader(open(provider, name, ".json"), StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Only the vertex and fragment keys are read; the samplers, uniforms and blend settings
        // that the game parses from this JSON are ignored.
        open(provider, ResourceLocation.parse(json.get("vertex").getAsString()), ".vsh").close();
        open(provider, ResourceLocation.parse(json.get("fragment").getAsString()), ".fsh").close();
    }

    private static InputStream open(ResourceProvider provider, ResourceLocation name, String extension) throws IOException {
        var location = ResourceLocation.fromNamespaceAndPath(name.getNamespace(), "shaders/core/" + name.getPath() + extension);
        var resource = provider.getResource(location);
        if (resource.isEmpty()) throw new FileNotFoundException(location.toString());
        return resource.get().open();
    }
}
