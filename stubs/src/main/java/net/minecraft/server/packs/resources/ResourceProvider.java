// Stand-in for the game's resource lookup (net.minecraft.server.packs.resources.ResourceProvider): a resource by id, if there is one.
package net.minecraft.server.packs.resources;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface ResourceProvider {
    Optional<Resource> getResource(ResourceLocation location);
}
