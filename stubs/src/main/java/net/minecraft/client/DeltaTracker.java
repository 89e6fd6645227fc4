// Stand-in for the game's frame timing (net.minecraft.client.DeltaTracker): only what this project calls.
package net.minecraft.client;

public interface DeltaTracker {
    float getRealtimeDeltaTicks();
}
