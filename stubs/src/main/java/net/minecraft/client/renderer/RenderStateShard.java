// Stand-in for the game's render state parts (net.minecraft.client.renderer.RenderStateShard): named parts; setting them up does nothing.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

public class RenderStateShard {
    protected static final RenderStateShard NO_TEXTURE = new RenderStateShard();
    protected static final RenderStateShard NO_CULL = new RenderStateShard();
    protected static final RenderStateShard CULL = new RenderStateShard();
    protected static final RenderStateShard LIGHTNING_TRANSPARENCY = new RenderStateShard();
    protected static final RenderStateShard TRANSLUCENT_TRANSPARENCY = new RenderStateShard();
    protected static final RenderStateShard NO_LIGHTMAP = new RenderStateShard();
    protected static final RenderStateShard NO_OVERLAY = new RenderStateShard();
    protected static final RenderStateShard COLOR_WRITE = new RenderStateShard();
    protected static final RenderStateShard MAIN_TARGET = new RenderStateShard();

    protected RenderStateShard() {}

    // The shader is read from the supplier only when drawing, which does nothing here.
    protected static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(Supplier<ShaderInstance> shader) {}
    }
}
