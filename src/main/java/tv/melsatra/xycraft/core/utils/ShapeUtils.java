/*
 * Reorients block shapes authored facing down into any of the six directions, working box by box
 * in unit-cube coordinates.
 */
package tv.melsatra.xycraft.core.utils;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class ShapeUtils {
    private ShapeUtils() {}

    // Turns a shape modelled facing down so that it faces the given direction.
    public static VoxelShape rotate(VoxelShape down, Direction direction) {
        if (direction == Direction.DOWN) return down;
        // Each box is rotated on its own and the pieces are joined unoptimized, with a single
        // optimize at the end; a shape with no boxes becomes empty.
        return down.toAabbs()
                .stream()
                .map(b -> Shapes.create(rotate(b, direction)))
                .reduce((a, b) ->
                        Shapes.joinUnoptimized(a, b, BooleanOp.OR)
                ).map(VoxelShape::optimize)
                .orElse(Shapes.empty());
    }

    public static AABB rotate(AABB down, Direction direction) {
        // Coordinates assume a 0..1 cube: UP mirrors Y, NORTH and WEST swap Y with Z or X, and
        // SOUTH and EAST also mirror that axis, so a floor slab at y 0..0.25 becomes z 0.75..1 for
        // SOUTH.
        return switch (direction) {
            case DOWN -> (down);
            case UP -> new AABB(down.minX, 1 - down.maxY, down.minZ, down.maxX, 1 - down.minY, down.maxZ);
            case NORTH -> new AABB(down.minX, down.minZ, down.minY, down.maxX, down.maxZ, down.maxY);
            case SOUTH -> new AABB(down.minX, down.minZ, 1 - down.maxY, down.maxX, down.maxZ, 1 - down.minY);
            case WEST -> new AABB(down.minY, down.minX, down.minZ, down.maxY, down.maxX, down.maxZ);
            case EAST -> new AABB(1 - down.maxY, down.minX, down.minZ, 1 - down.minY, down.maxX, down.maxZ);
        };
    }
}
