// Stand-in for the game's Direction (net.minecraft.core.Direction): only what this project calls.
package net.minecraft.core;

import java.util.Arrays;
import java.util.stream.Stream;

public enum Direction {
    DOWN(Axis.Y, AxisDirection.NEGATIVE),
    UP(Axis.Y, AxisDirection.POSITIVE),
    NORTH(Axis.Z, AxisDirection.NEGATIVE),
    SOUTH(Axis.Z, AxisDirection.POSITIVE),
    WEST(Axis.X, AxisDirection.NEGATIVE),
    EAST(Axis.X, AxisDirection.POSITIVE);

    private final Axis _axis;
    private final AxisDirection _axisDirection;

    Direction(Axis axis, AxisDirection axisDirection) {
        _axis = axis;
        _axisDirection = axisDirection;
    }

    public Axis getAxis() { return _axis; }

    public AxisDirection getAxisDirection() { return _axisDirection; }

    // Constants come in opposite pairs: DOWN/UP, NORTH/SOUTH, WEST/EAST.
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public static Stream<Direction> stream() { return Arrays.stream(values()); }

    public enum Axis { X, Y, Z }

    public enum AxisDirection { POSITIVE, NEGATIVE }
}
