// Stand-in for the game's atlas sprite source (net.minecraft.client.renderer.texture.atlas.SpriteSource): adds sprites to an atlas being built.
package net.minecraft.client.renderer.texture.atlas;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public interface SpriteSource {
    void run(ResourceManager manager, Output output);

    interface Output {
        void add(ResourceLocation id, Resource resource);
    }
}
