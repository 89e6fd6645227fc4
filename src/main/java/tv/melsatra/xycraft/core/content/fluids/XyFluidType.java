package tv.melsatra.xycraft.core.content.fluids;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;

/**
 * A fluid type that carries its still and flowing texture locations.
 */
public class XyFluidType extends FluidType {
    private @Nullable ResourceLocation _stillResource;
    private @Nullable ResourceLocation _flowResource;

    public XyFluidType(Properties properties) {
        super(properties);
    }

    public XyFluidType setStillResource(ResourceLocation stillResource) {
        _stillResource = stillResource;
        return this;
    }

    public XyFluidType setFlowResource(ResourceLocation flowResource) {
        _flowResource = flowResource;
        return this;
    }
}
