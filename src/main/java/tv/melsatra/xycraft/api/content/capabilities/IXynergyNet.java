package tv.melsatra.xycraft.api.content.capabilities;

import net.minecraft.core.BlockPos;

/**
 * A level's xynergy network, handed to XynergyNet through setNet.
 */
public interface IXynergyNet {
    long getSubnetEnergy(BlockPos pos);

    boolean hasNode(BlockPos pos);
}
