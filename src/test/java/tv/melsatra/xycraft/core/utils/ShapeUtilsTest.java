/*
 * Checks that ShapeUtils.rotate turns a box lying against the bottom face so that it lies against
 * each other face, and that rotating a shape rotates each of its boxes in order. DOWN leaves input
 * unchanged. For every other direction the 0 to 0.25 Y extent moves to the target axis, either as
 * is or mirrored to 0.75 to 1.
 */
package tv.melsatra.xycraft.core.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

import org.junit.jupiter.api.Test;

class ShapeUtilsTest {
    // A slab over the bottom quarter, offset on X and Z so every swap shows.
    private static final AABB Down = new AABB(0.1, 0, 0.2, 0.3, 0.25, 0.4);

    @Test
    void rotatesABoxToEveryDirection() {
        assertEquals(Down, ShapeUtils.rotate(Down, Direction.DOWN));
        // UP mirrors Y from 0 to 0.25 into 0.75 to 1 and keeps X and Z.
        assertEquals(new AABB(0.1, 0.75, 0.2, 0.3, 1, 0.4), ShapeUtils.rotate(Down, Direction.UP));
        // NORTH moves the Y extent onto Z and the Z range 0.2 to 0.4 onto Y.
        assertEquals(new AABB(0.1, 0.2, 0, 0.3, 0.4, 0.25), ShapeUtils.rotate(Down, Direction.NORTH));
        assertEquals(new AABB(0.1, 0.2, 0.75, 0.3, 0.4, 1), ShapeUtils.rotate(Down, Direction.SOUTH));
        // WEST moves the Y extent onto X and the X range 0.1 to 0.3 onto Y.
        assertEquals(new AABB(0, 0.1, 0.2, 0.25, 0.3, 0.4), ShapeUtils.rotate(Down, Direction.WEST));
        assertEquals(new AABB(0.75, 0.1, 0.2, 1, 0.3, 0.4), ShapeUtils.rotate(Down, Direction.EAST));
    }

    @Test
    void rotatesEachBoxOfAShape() {
        var second = new AABB(0, 0, 0, 1, 0.5, 1);
        // joinUnoptimized keeps the two boxes apart, so toAabbs lists them in order.
        var shape = Shapes.joinUnoptimized(Shapes.create(Down), Shapes.create(second), BooleanOp.OR);
        // DOWN returns the very same shape instance.
        assertSame(shape, ShapeUtils.rotate(shape, Direction.DOWN));
        assertEquals(List.of(ShapeUtils.rotate(Down, Direction.UP), ShapeUtils.rotate(second, Direction.UP)),
                ShapeUtils.rotate(shape, Direction.UP).toAabbs());
        // An empty shape stays empty.
        assertTrue(ShapeUtils.rotate(Shapes.empty(), Direction.EAST).toAabbs().isEmpty());
    }
}
