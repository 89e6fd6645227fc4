// Stand-in for the game's resource manager (net.minecraft.server.packs.resources.ResourceManager): Classpath reads /assets/<namespace>/<path> from the classpath.
package net.minecraft.server.packs.resources;

import java.util.Optional;

public interface ResourceManager extends ResourceProvider {
    ResourceManager Classpath = location -> Optional.ofNullable(ResourceManager.class.getResource("/assets/" + location.getNamespace() + "/" + location.getPath()))
                                                    .map(url -> new Resource(url::openStream));
}
