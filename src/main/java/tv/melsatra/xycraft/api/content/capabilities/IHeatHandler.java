package tv.melsatra.xycraft.api.content.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.Nullable;

/**
 * A block taking heat from a heat pipe graph.
 */
public interface IHeatHandler {
    BlockCapability<IHeatHandler, @Nullable Direction> BLOCK = BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("xycraft_core", "heat"), IHeatHandler.class);

    /**
     * Offered up to available heat this tick; returns how much was taken.
     */
    long receiveHeat(long available);
}
