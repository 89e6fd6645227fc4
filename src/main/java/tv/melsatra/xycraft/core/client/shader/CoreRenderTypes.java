/*
 * Provides three cached render types for lasers, laser nodes and icospheres, each drawing quads in
 * the BLOCK vertex format with its own custom shader. On the client mod bus, ModEvents registers
 * the three shaders, and each callback stores the loaded instance in a static field of Internal.
 * Internal's shader state shards read those fields lazily, and Internal's memoized functions build
 * each RenderType once per texture key. The static methods at the top just forward to those
 * functions.
 */
package tv.melsatra.xycraft.core.client.shader;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;

import tv.melsatra.xycraft.core.XyCore;

public interface CoreRenderTypes {
    /**
     * Goes through a memoized function, so repeated calls with an equal texture return the same
     * RenderType instance instead of building a new one.
     */
    static RenderType laser(ResourceLocation texture) {
        return Internal.Laser.apply(texture);
    }

    static RenderType laserNode(ResourceLocation texture) {
        return Internal.LaserNode.apply(texture);
    }

    static RenderType icosphere(ResourceLocation texture) {
        return Internal.Icosphere.apply(texture);
    }

    @EventBusSubscriber(value = Dist.CLIENT, modid = "xycraft_core", bus = EventBusSubscriber.Bus.MOD)
    interface ModEvents {
        /**
         * Builds each ShaderInstance from the event's resource provider with the BLOCK format.
         * Each callback then stores the loaded instance in the static field that the matching
         * shader state shard reads. An IOException from a shader that cannot be loaded propagates
         * out of the handler.
         */
        @SubscribeEvent
        static void shaderRegistry(RegisterShadersEvent event) throws IOException {
            event.registerShader(new ShaderInstance(event.getResourceProvider(), XyCore.resource("laser_node"), DefaultVertexFormat.BLOCK), shaderInstance -> Internal.laserNodeShader = shaderInstance);
            event.registerShader(new ShaderInstance(event.getResourceProvider(), XyCore.resource("laser"), DefaultVertexFormat.BLOCK), shaderInstance -> Internal.laserShader = shaderInstance);
            event.registerShader(new ShaderInstance(event.getResourceProvider(), XyCore.resource("icosphere"), DefaultVertexFormat.BLOCK), shaderInstance -> Internal.icosphereShader = shaderInstance);
        }
    }

    /**
     * Extends RenderType only to reach its protected state constants, CompositeState and create.
     * The constructor throws, so the class is never instantiated.
     */
    class Internal extends RenderType {
        /**
         * These stay null until the registration callbacks assign them on shader load.
         */
        public static ShaderInstance laserShader;
        public static ShaderInstance laserNodeShader;
        public static ShaderInstance icosphereShader;

        /**
         * The suppliers read the static fields on each use, so a shader replaced on resource
         * reload is picked up without rebuilding the cached render types.
         */
        private static final ShaderStateShard LaserShaderState = new ShaderStateShard(() -> laserShader);
        private static final ShaderStateShard LaserNodeShaderState = new ShaderStateShard(() -> laserNodeShader);
        private static final ShaderStateShard IcosphereShaderState = new ShaderStateShard(() -> icosphereShader);

        private Internal(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
            throw new IllegalStateException("This class is not meant to be constructed!");
        }

        public static final Function<ResourceLocation, RenderType> Laser = Util.memoize(Internal::laser);
        public static final Function<ResourceLocation, RenderType> LaserNode = Util.memoize(Internal::laserNode);
        public static final Function<ResourceLocation, RenderType> Icosphere = Util.memoize(Internal::icosphere);

        private static RenderType laser(ResourceLocation locationIn) {
            // Beams are unculled so both faces show, blend additively with lightning transparency
            // and use no lightmap. They write colour only, so they leave the depth buffer
            // untouched.
            CompositeState state = CompositeState.builder()
                    .setShaderState(Internal.LaserShaderState)
                    .setTextureState(NO_TEXTURE)
                    .setCullState(NO_CULL)
                    .setTransparencyState(LIGHTNING_TRANSPARENCY)
                    .setLightmapState(NO_LIGHTMAP)
                    .setOverlayState(NO_OVERLAY)
                    .setWriteMaskState(COLOR_WRITE)
                    .setOutputState(MAIN_TARGET)
                    .createCompositeState(true);
            // Quads with a 256-byte initial buffer, and no sorting on upload, because additive
            // blending gives the same result in any draw order.
            return create("xycraft_laser", DefaultVertexFormat.BLOCK, VertexFormat.Mode.QUADS, 256, true, false, state);
        }

        private static RenderType laserNode(ResourceLocation locationIn) {
            CompositeState state = CompositeState.builder()
                    .setShaderState(Internal.LaserNodeShaderState)
                    .setTextureState(NO_TEXTURE)
                    .setCullState(NO_CULL)
                    .setTransparencyState(LIGHTNING_TRANSPARENCY)
                    .setLightmapState(NO_LIGHTMAP)
                    .setOverlayState(NO_OVERLAY)
                    .setWriteMaskState(COLOR_WRITE)
                    .setOutputState(MAIN_TARGET)
                    .createCompositeState(true);
            return create("xycraft_laser_node", DefaultVertexFormat.BLOCK, VertexFormat.Mode.QUADS, 256, true, false, state);
        }

        private static RenderType icosphere(ResourceLocation locationIn) {
            CompositeState compositestate = CompositeState.builder()
                    .setShaderState(Internal.IcosphereShaderState)
                    .setTextureState(NO_TEXTURE)
                    .setCullState(CULL)
                    .setTransparencyState(TRANSLUCENT_TRANSPARENCY)
                    .setLightmapState(NO_LIGHTMAP)
                    .setOverlayState(NO_OVERLAY)
                    .setOutputState(MAIN_TARGET)
                    .createCompositeState(true);
            // Unlike the lasers, this type culls back faces, uses ordinary translucent blending
            // and keeps the default depth writes. It also sorts quads on upload so translucent
            // faces blend in back-to-front order.
            return create("xycraft_icosphere", DefaultVertexFormat.BLOCK, VertexFormat.Mode.QUADS, 256, true, true, compositestate);
        }
    }
}
