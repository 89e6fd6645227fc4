// Stand-in for the game's namespaced id (net.minecraft.resources.ResourceLocation): only what this project calls.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class ResourceLocation {
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.comapFlatMap(ResourceLocation::read, ResourceLocation::toString);

    private final String _namespace;
    private final String _path;

    private ResourceLocation(String namespace, String path) {
        _namespace = namespace;
        _path = path;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    // "path" alone takes the game's own namespace.
    public static ResourceLocation parse(String id) {
        // Neither namespace nor path is checked for allowed characters, unlike the game's parse,
        // which throws on an invalid id; fromNamespaceAndPath skips that check too.
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    private static DataResult<ResourceLocation> read(String id) {
        return id.isEmpty() ? DataResult.error(() -> "Empty id") : DataResult.success(parse(id));
    }

    public String getNamespace() { return _namespace; }

    public String getPath() { return _path; }

    public ResourceLocation withPrefix(String prefix) { return new ResourceLocation(_namespace, prefix + _path); }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ResourceLocation other && _namespace.equals(other._namespace) && _path.equals(other._path);
    }

    @Override
    public int hashCode() { return 31 * _namespace.hashCode() + _path.hashCode(); }

    @Override
    public String toString() { return _namespace + ":" + _path; }
}
