// Stand-in for the game's shader (net.minecraft.client.renderer.ShaderInstance): nothing is read or compiled.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
    public ShaderInstance(ResourceProvider provider, ResourceLocation name, VertexFormat format) throws IOException {}
}
