/*
 * Acts as a single endless tank of one selectable fluid that hands out any requested amount and
 * accepts nothing. The selected stack is its only state; the no-argument constructor leaves it
 * empty, which makes every read and drain return empty until setSelected is called.
 */
package tv.melsatra.xycraft.core.utils.handlers;

import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.jetbrains.annotations.NotNull;

import tv.melsatra.xycraft.core.utils.PrimitiveUtils;

public class InfiniteFluidHandler implements IFluidHandler {
    private FluidStack _selected;

    public InfiniteFluidHandler() {
        _selected = FluidStack.EMPTY;
    }

    public InfiniteFluidHandler(Fluid fluid) {
        _selected = new FluidStack(fluid, PrimitiveUtils.IntLimit);
    }

    public FluidStack getSelected() {
        if (_selected.isEmpty()) return FluidStack.EMPTY;
        return _selected.copy();
    }

    public boolean setSelected(FluidStack stack) {
        // The comparison ignores amount, so only a change of fluid or components stores a new copy
        // and reports true.
        if (!FluidStack.isSameFluidSameComponents(_selected, stack)) {
            _selected = stack.copy();
            return true;
        } else {
            return false;
        }
    }

    @Override public int getTanks() {
        return 1;
    }

    @Override @NotNull public FluidStack getFluidInTank(int tank) {
        if (_selected.isEmpty()) return FluidStack.EMPTY;
        // Reports the fixed limit whatever the stored amount or tank index.
        return _selected.copyWithAmount(PrimitiveUtils.IntLimit);
    }

    @Override public int getTankCapacity(int tank) {
        return PrimitiveUtils.IntLimit;
    }

    @Override public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        return false;
    }

    @Override public int fill(@NotNull FluidStack resource, @NotNull FluidAction action) {
        return 0;
    }

    @NotNull @Override public FluidStack drain(@NotNull FluidStack resource, @NotNull FluidAction action) {
        if (_selected.isEmpty()) return FluidStack.EMPTY;
        // The action is never consulted, so executing a drain does not reduce the supply; a
        // matching request gets back a copy of exactly what it asked for.
        return FluidStack.isSameFluidSameComponents(resource, _selected) ? resource.copy() : FluidStack.EMPTY;
    }

    @NotNull @Override public FluidStack drain(int maxDrain, @NotNull FluidAction action) {
        if (_selected.isEmpty()) return FluidStack.EMPTY;
        return _selected.copyWithAmount(maxDrain);
    }
}
