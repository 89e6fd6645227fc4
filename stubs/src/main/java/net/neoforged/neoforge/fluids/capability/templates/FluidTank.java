// Stand-in for the loader's one-tank fluid store (net.neoforged.neoforge.fluids.capability.templates.FluidTank): only what this project calls.
package net.neoforged.neoforge.fluids.capability.templates;

import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    private Predicate<FluidStack> _validator = stack -> true;
    private FluidStack _fluid = FluidStack.EMPTY;
    private int _capacity;

    public FluidTank(int capacity) {
        _capacity = capacity;
    }

    public FluidTank setCapacity(int capacity) {
        _capacity = capacity;
        return this;
    }

    public FluidTank setValidator(Predicate<FluidStack> validator) {
        _validator = validator;
        return this;
    }

    public boolean isFluidValid(FluidStack stack) { return _validator.test(stack); }

    public int getCapacity() { return _capacity; }

    public FluidStack getFluid() { return _fluid; }

    public int getFluidAmount() { return _fluid.getAmount(); }

    public FluidTank readFromNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
        setFluid(FluidStack.OPTIONAL_CODEC.parse(NbtOps.INSTANCE, nbt.getCompound("Fluid")).result().orElse(FluidStack.EMPTY));
        return this;
    }

    public CompoundTag writeToNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
        // Writes an empty tank too, as the empty fluid with amount 0, unlike the loader's tank,
        // which leaves out the Fluid key when the tank is empty.
        nbt.put("Fluid", FluidStack.OPTIONAL_CODEC.encodeStart(NbtOps.INSTANCE, _fluid).getOrThrow());
        return nbt;
    }

    @Override public int getTanks() { return 1; }

    @Override public FluidStack getFluidInTank(int tank) { return getFluid(); }

    @Override public int getTankCapacity(int tank) { return getCapacity(); }

    @Override public boolean isFluidValid(int tank, FluidStack stack) { return isFluidValid(stack); }

    // Takes what fits of a valid fluid that is the one held, or any when empty.
    @Override
    public int fill(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !isFluidValid(resource) || !_fluid.isEmpty() && !FluidStack.isSameFluidSameComponents(_fluid, resource))
            return 0;
        int filled = Math.min(getSpace(), resource.getAmount());
        // This stub's FluidAction has only EXECUTE, so every fill and drain here changes the tank,
        // unlike the loader, where SIMULATE reports the amount without changing it.
        if (filled > 0 && action.execute()) {
            if (_fluid.isEmpty()) _fluid = resource.copyWithAmount(filled);
            else _fluid.grow(filled);
        }
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        if (resource.isEmpty() || !FluidStack.isSameFluidSameComponents(_fluid, resource)) return FluidStack.EMPTY;
        return drain(resource.getAmount(), action);
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, _fluid.getAmount());
        FluidStack stack = _fluid.copyWithAmount(drained);
        if (drained > 0 && action.execute()) _fluid.shrink(drained);
        return stack;
    }

    public void setFluid(FluidStack stack) { _fluid = stack; }

    public boolean isEmpty() { return _fluid.isEmpty(); }

    public int getSpace() { return Math.max(0, _capacity - _fluid.getAmount()); }
}
