/*
 * A fluid type that holds its still and flowing texture locations, which the client reads through
 * the extension registered in initializeClient.
 */
package tv.melsatra.xycraft.core.content.fluids;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;

/**
 * A fluid type that carries its still and flowing texture locations and gives them to the client.
 */
public class XyFluidType extends FluidType {
    private @Nullable ResourceLocation _stillResource;
    private @Nullable ResourceLocation _flowResource;

    public XyFluidType(Properties properties) {
        super(properties);
    }

    /**
     * Returns this so the two setters can be chained after the constructor.
     */
    public XyFluidType setStillResource(ResourceLocation stillResource) {
        _stillResource = stillResource;
        return this;
    }

    public XyFluidType setFlowResource(ResourceLocation flowResource) {
        _flowResource = flowResource;
        return this;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        // The anonymous extension reads the fields whenever a texture is asked for, so a setter
        // called later is still seen; a texture that was never set comes back null.
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() { return _stillResource; }

            @Override
            public ResourceLocation getFlowingTexture() { return _flowResource; }
        });
    }
}
