// Stand-in for the game's block view used for tinting (net.minecraft.world.level.BlockAndTintGetter): only what this project calls.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
