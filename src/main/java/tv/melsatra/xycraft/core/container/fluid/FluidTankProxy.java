/*
 * Wraps an existing fluid tank and forwards every overridden call to it unchanged, so capacity,
 * contents, validation, filling, draining and NBT reads and writes all use the wrapped tank's
 * state. The class is annotated as deprecated and marked for removal.
 */
package tv.melsatra.xycraft.core.container.fluid;

import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.jetbrains.annotations.NotNull;

@Deprecated(forRemoval = true, since = "1.21.1")
public class FluidTankProxy extends FluidTank {

    /**
     * The tank that every overridden call forwards to.
     */
    private final FluidTank _fluidTank;

    public FluidTankProxy(@NotNull FluidTank fluidTank) {
        // The superclass constructor needs a capacity, so it gets the wrapped tank's capacity at
        // construction time, while reads and writes below go to the wrapped tank instead.
        super(fluidTank.getCapacity());
        _fluidTank = fluidTank;
    }

    @Override
    public @NotNull FluidTank setCapacity(int capacity) {
        // Returns the wrapped tank's own result, so further chained calls act on that value rather
        // than on this proxy.
        return _fluidTank.setCapacity(capacity);
    }

    @Override
    public @NotNull FluidTank setValidator(@NotNull Predicate<FluidStack> validator) {
        return _fluidTank.setValidator(validator);
    }

    @Override
    public boolean isFluidValid(@NotNull FluidStack stack) {
        return _fluidTank.isFluidValid(stack);
    }

    @Override
    public int getCapacity() {
        return _fluidTank.getCapacity();
    }

    @Override
    public @NotNull FluidStack getFluid() {
        return _fluidTank.getFluid();
    }

    @Override
    public int getFluidAmount() {
        return _fluidTank.getFluidAmount();
    }

    @Override
    public @NotNull FluidTank readFromNBT(HolderLookup.@NotNull Provider lookupProvider, @NotNull CompoundTag nbt) {
        // Loads the saved state into the wrapped tank and returns its result; the proxy keeps no
        // contents of its own to update.
        return _fluidTank.readFromNBT(lookupProvider, nbt);
    }

    @Override
    public @NotNull CompoundTag writeToNBT(HolderLookup.@NotNull Provider lookupProvider, @NotNull CompoundTag nbt) {
        return _fluidTank.writeToNBT(lookupProvider, nbt);
    }

    @Override
    public int getTanks() {
        return _fluidTank.getTanks();
    }

    @Override
    public @NotNull FluidStack getFluidInTank(int tank) {
        return _fluidTank.getFluidInTank(tank);
    }

    @Override
    public int getTankCapacity(int tank) {
        return _fluidTank.getTankCapacity(tank);
    }

    @Override
    public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        return _fluidTank.isFluidValid(tank, stack);
    }

    @Override
    public int fill(@NotNull FluidStack resource, @NotNull IFluidHandler.FluidAction action) {
        // Filling and draining change only the wrapped tank's contents, with simulation handled by
        // that tank according to the action.
        return _fluidTank.fill(resource, action);
    }

    @Override
    public @NotNull FluidStack drain(@NotNull FluidStack resource, @NotNull IFluidHandler.FluidAction action) {
        return _fluidTank.drain(resource, action);
    }

    @Override
    public @NotNull FluidStack drain(int maxDrain, @NotNull IFluidHandler.FluidAction action) {
        return _fluidTank.drain(maxDrain, action);
    }

    @Override
    public void setFluid(@NotNull FluidStack stack) {
        _fluidTank.setFluid(stack);
    }

    @Override
    public boolean isEmpty() {
        return _fluidTank.isEmpty();
    }

    @Override
    public int getSpace() {
        return _fluidTank.getSpace();
    }
}
