package tv.melsatra.xycraft.api.content.pipes;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.Nullable;

/**
 * A pipe's settings per side, looked up at the pipe's own position.
 */
public interface IPipeConnection {
    BlockCapability<IPipeConnection, @Nullable Direction> BLOCK = BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("xycraft_core", "pipe_connection"), IPipeConnection.class);

    Logic getLogic(Direction side);

    boolean isClosed(Direction side);

    /**
     * In: the pipe hands to the neighbour on that side; Out: it only takes from it.
     */
    enum Logic {
        In,
        Out;

        public boolean isIn() { return this == In; }
    }
}
