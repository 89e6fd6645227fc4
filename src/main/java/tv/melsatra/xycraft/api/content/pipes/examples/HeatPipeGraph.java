/*
 * Heat version of the budget pipe graph, using the heat handler block capability. Its codec joins
 * the shared pipe-group fields with the budget's value fields and decodes through the constructor
 * that takes the current heat. The network builder creates new graphs from a UUID alone.
 */
package tv.melsatra.xycraft.api.content.pipes.examples;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.neoforged.neoforge.attachment.AttachmentType;

import tv.melsatra.xycraft.api.content.capabilities.IHeatHandler;
import tv.melsatra.xycraft.api.content.pipes.PipeGraph;
import tv.melsatra.xycraft.api.content.pipes.PipeNetwork;
import tv.melsatra.xycraft.api.content.pipes.PipeRoute;

public class HeatPipeGraph extends BudgetPipeGraph<IHeatHandler, HeatPipeGraph> {
    public static final Codec<HeatPipeGraph> CODEC = RecordCodecBuilder.create(s -> PipeGraph.<IHeatHandler>pipeGroup(s, IHeatHandler.BLOCK)
        .and(valueGroup())
        .apply(s, HeatPipeGraph::new));

    public static final AttachmentType.Builder<PipeNetwork<HeatPipeGraph, IHeatHandler>> NetworkBuilder = PipeNetwork.builder(CODEC, HeatPipeGraph::new);

    public HeatPipeGraph(UUID graphId) {
        super(graphId, new PipeRoute<>(IHeatHandler.BLOCK));
    }

    public HeatPipeGraph(UUID graphId, PipeRoute<IHeatHandler> routeContainer, long currentHeat) {
        super(graphId, routeContainer, currentHeat);
    }
}
