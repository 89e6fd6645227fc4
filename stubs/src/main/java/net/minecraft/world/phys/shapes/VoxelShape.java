// Stand-in for the game's voxel shape (net.minecraft.world.phys.shapes.VoxelShape): a shape held as its list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> _boxes;

    VoxelShape(List<AABB> boxes) {
        _boxes = List.copyOf(boxes);
    }

    public List<AABB> toAabbs() { return _boxes; }

    // Drops repeated boxes; the boxes themselves are kept as they are.
    public VoxelShape optimize() { return new VoxelShape(_boxes.stream().distinct().toList()); }
}
