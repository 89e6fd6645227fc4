// Stand-in for the game's block (net.minecraft.world.level.block.Block): only what this project calls.
package net.minecraft.world.level.block;

public class Block {
}
