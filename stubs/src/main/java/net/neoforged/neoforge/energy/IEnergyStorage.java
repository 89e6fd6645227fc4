// Stand-in for the loader's energy storage (net.neoforged.neoforge.energy.IEnergyStorage): only what this project calls.
package net.neoforged.neoforge.energy;

public interface IEnergyStorage {
    // Returns what was (or, simulated, would be) accepted.
    int receiveEnergy(int toReceive, boolean simulate);

    int extractEnergy(int toExtract, boolean simulate);

    boolean canReceive();
}
