// Stand-in for the game's random source (net.minecraft.util.RandomSource): only what this project calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt(int bound);

    static RandomSource create() { return new Random()::nextInt; }
}
