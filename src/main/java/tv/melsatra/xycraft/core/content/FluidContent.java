/*
 * Keeps the fluid type with its source and flowing fluids; the type supplies get() and the content
 * id. Each getter resolves its holder on each call.
 */
package tv.melsatra.xycraft.core.content;

import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;

import tv.melsatra.xycraft.core.content.fluids.XyFluidType;

/**
 * A fluid type with its source and flowing fluids; the content's id is the type's.
 */
public class FluidContent extends IContent.Base<XyFluidType> {
    private final DeferredHolder<Fluid, BaseFlowingFluid.Source> _source;
    private final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> _flowing;

    public FluidContent(DeferredHolder<FluidType, XyFluidType> type, DeferredHolder<Fluid, BaseFlowingFluid.Source> source, DeferredHolder<Fluid, BaseFlowingFluid.Flowing> flowing) {
        // The source and flowing holders add nothing to the id.
        super(type, type.getId());
        _source = source;
        _flowing = flowing;
    }

    /**
     * Returns the same value as get().
     */
    public XyFluidType type() { return get(); }

    public BaseFlowingFluid.Source source() { return _source.get(); }

    public BaseFlowingFluid.Flowing flowing() { return _flowing.get(); }
}
