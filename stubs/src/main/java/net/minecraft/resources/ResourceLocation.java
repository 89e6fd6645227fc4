// Stand-in for the game's namespaced id (net.minecraft.resources.ResourceLocation): only what this project calls.
package net.minecraft.resources;

public final class ResourceLocation {
    private final String _namespace;
    private final String _path;

    private ResourceLocation(String namespace, String path) {
        _namespace = namespace;
        _path = path;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public String getNamespace() { return _namespace; }

    public String getPath() { return _path; }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ResourceLocation other && _namespace.equals(other._namespace) && _path.equals(other._path);
    }

    @Override
    public int hashCode() { return 31 * _namespace.hashCode() + _path.hashCode(); }

    @Override
    public String toString() { return _namespace + ":" + _path; }
}
