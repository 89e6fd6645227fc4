// Stand-in for the game's render type (net.minecraft.client.renderer.RenderType): state parts are not kept; drawing does nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {}

    /**
     * The composite state is dropped and both setup and clear do nothing, unlike the game, whose
     * create keeps the state and sets it up around each draw.
     */
    protected static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
    }

    protected static final class CompositeState {
        public static Builder builder() { return new Builder(); }

        public static final class Builder {
            public Builder setShaderState(RenderStateShard shard) { return this; }

            public Builder setTextureState(RenderStateShard shard) { return this; }

            public Builder setCullState(RenderStateShard shard) { return this; }

            public Builder setTransparencyState(RenderStateShard shard) { return this; }

            public Builder setLightmapState(RenderStateShard shard) { return this; }

            public Builder setOverlayState(RenderStateShard shard) { return this; }

            public Builder setWriteMaskState(RenderStateShard shard) { return this; }

            public Builder setOutputState(RenderStateShard shard) { return this; }

            public CompositeState createCompositeState(boolean outline) { return new CompositeState(); }
        }
    }
}
