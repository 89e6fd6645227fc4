package tv.melsatra.xycraft.api.content.pipes;

import net.minecraft.core.Direction;

/**
 * A one-way link between two neighbouring pipes, leaving its source by Side. Compared by identity,
 * as the route's graph needs of its edges.
 */
public final class EdgeData {
    public final Direction Side;

    public EdgeData(Direction side) {
        Side = side;
    }
}
