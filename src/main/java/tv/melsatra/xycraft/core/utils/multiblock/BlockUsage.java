/*
 * Names the three roles a position can take in a cuboid multiblock check.
 */
package tv.melsatra.xycraft.core.utils.multiblock;

public enum BlockUsage {
    INNER,
    WALL,
    EDGE
}
