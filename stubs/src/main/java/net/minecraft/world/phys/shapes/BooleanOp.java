// Stand-in for the game's shape operation (net.minecraft.world.phys.shapes.BooleanOp): only what this project calls.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp OR = (first, second) -> first || second;

    boolean apply(boolean first, boolean second);
}
