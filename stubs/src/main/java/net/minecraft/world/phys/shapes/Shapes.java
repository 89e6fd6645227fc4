// Stand-in for the game's shape helpers (net.minecraft.world.phys.shapes.Shapes): shapes held as lists of boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private Shapes() {}

    public static VoxelShape empty() { return new VoxelShape(List.of()); }

    public static VoxelShape create(AABB box) { return new VoxelShape(List.of(box)); }

    // Boxes cannot express cut-outs, so only a union (OR) can be joined here.
    public static VoxelShape joinUnoptimized(VoxelShape first, VoxelShape second, BooleanOp op) {
        if (op != BooleanOp.OR) throw new UnsupportedOperationException("only OR joins are held as box lists");
        var boxes = new ArrayList<>(first.toAabbs());
        boxes.addAll(second.toAabbs());
        return new VoxelShape(boxes);
    }
}
