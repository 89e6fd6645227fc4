// Stand-in for the mod loader's flowing fluid (net.neoforged.neoforge.fluids.BaseFlowingFluid): a source and a flowing form sharing one type.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.level.material.Fluid;

public abstract class BaseFlowingFluid extends Fluid {
    private final Properties _properties;

    protected BaseFlowingFluid(Properties properties) {
        _properties = properties;
    }

    @Override
    public FluidType getFluidType() { return _properties._type.get(); }

    /**
     * Source and Flowing act alike in this stub, unlike the loader, where the source form counts
     * as a source with a full amount and the flowing form reads its level from its state.
     */
    public static class Source extends BaseFlowingFluid {
        public Source(Properties properties) { super(properties); }
    }

    public static class Flowing extends BaseFlowingFluid {
        public Flowing(Properties properties) { super(properties); }
    }

    public static class Properties {
        private final Supplier<? extends FluidType> _type;
        private final Supplier<? extends Fluid> _source;
        private final Supplier<? extends Fluid> _flowing;

        public Properties(Supplier<? extends FluidType> type, Supplier<? extends Fluid> source, Supplier<? extends Fluid> flowing) {
            _type = type;
            _source = source;
            _flowing = flowing;
        }
    }
}
