// Stand-in for the loader's fluid handler (net.neoforged.neoforge.fluids.capability.IFluidHandler): only what this project calls.
package net.neoforged.neoforge.fluids.capability;

import net.neoforged.neoforge.fluids.FluidStack;

public interface IFluidHandler {
    int getTanks();

    FluidStack getFluidInTank(int tank);

    int getTankCapacity(int tank);

    boolean isFluidValid(int tank, FluidStack stack);

    // Returns the amount filled, or that would be filled when simulating.
    int fill(FluidStack resource, FluidAction action);

    FluidStack drain(FluidStack resource, FluidAction action);

    FluidStack drain(int maxDrain, FluidAction action);

    enum FluidAction {
        EXECUTE;

        public boolean execute() { return this == EXECUTE; }
    }
}
