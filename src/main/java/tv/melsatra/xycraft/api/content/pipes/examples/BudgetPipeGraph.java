/*
 * Gives each tick one long value to the heat receivers beside the graph's pipes. PipeNetwork.tick
 * runs the route's loadCaches and then rebuild for graphs not yet loaded, then preTick on every
 * graph, then postTick. rebuild fills _receivers from the route's maps, preTick refills _remaining
 * from _value, and postTick offers _remaining to the receivers in list order.
 */
package tv.melsatra.xycraft.api.content.pipes.examples;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.capabilities.BlockCapabilityCache;

import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.api.content.capabilities.IHeatHandler;
import tv.melsatra.xycraft.api.content.pipes.PipeGraph;
import tv.melsatra.xycraft.api.content.pipes.PipeRoute;
import tv.melsatra.xycraft.core.utils.MathUtils;

/**
 * One value for the whole graph, a budget renewed each tick: its receivers, in turn, take from
 * what is left of it.
 */
public abstract class BudgetPipeGraph<C extends IHeatHandler, G extends BudgetPipeGraph<C, G>> extends PipeGraph<C, G> {
    /**
     * Subclass codecs add this "value" field beside the id and route fields from pipeGroup.
     */
    public static <C extends IHeatHandler, G extends BudgetPipeGraph<C, G>> RecordCodecBuilder<G, Long> valueGroup() {
        return Codec.LONG.fieldOf("value").forGetter(BudgetPipeGraph::getValue);
    }

    private long _value;
    /**
     * Lasts only from preTick to postTick of one tick; it is never saved.
     */
    private transient long _remaining;
    private final transient ArrayList<BlockCapabilityCache<C, @Nullable Direction>> _receivers = new ArrayList<>();

    public BudgetPipeGraph(UUID graphId, PipeRoute<C> routeContainer) {
        this(graphId, routeContainer, 0L);
    }

    public BudgetPipeGraph(UUID graphId, PipeRoute<C> routeContainer, long value) {
        super(graphId, routeContainer);
        _value = value;
    }

    public long getValue() { return _value; }

    public void setValue(long value) { _value = value; }

    @Override
    public void rebuild(ServerLevel level) {
        // This reads the route's maps, so the route's loadCaches must run first, as
        // PipeNetwork.tick does.
        loadCaches(level);
        setValid(true);
        IsLoaded = true;
    }

    /**
     * Receivers beside valid sides that are open and set to input, as BufferedPipeGraph picks them.
     */
    @Override
    public void loadCaches(ServerLevel level) {
        _receivers.clear();
        var route = getRouteContainer();
        for (long pos : route.Pipes.vertexSet()) {
            var valid = route.PosToValidExternalConnectionMap.get(pos);
            var caches = route.PosToExternalCaches.get(pos);
            var pipeCache = route.PosToPipeConnectionCache.get(pos);
            var pipe = pipeCache == null ? null : pipeCache.getCapability();
            // Pipes without route data or without a pipe connection capability add no receivers.
            if (valid == null || caches == null || pipe == null) continue;
            for (var cache : caches) {
                // The route asks each neighbour from the side facing the pipe, so the opposite of
                // that context is the pipe's own side.
                var side = cache.context().getOpposite();
                if (valid.contains(side) && !pipe.isClosed(side) && pipe.getLogic(side).isIn()) _receivers.add(cache);
            }
        }
    }

    @Override
    public void preTick(ServerLevel level) {
        // Any budget left over is dropped, not carried into the next tick.
        _remaining = _value;
    }

    @Override
    public void postTick(ServerLevel level) {
        if (!isValid()) return;
        for (var cache : _receivers) {
            // With a value of 100, a first receiver taking 30 leaves 70 for the second; the min
            // keeps _remaining from going negative when a receiver reports more than it was
            // offered.
            if (_remaining <= 0L) return;
            // Receivers in positions that are not ticking are passed over, which leaves their
            // share for later ones.
            if (!level.shouldTickBlocksAt(cache.pos())) continue;
            var receiver = cache.getCapability();
            if (receiver != null) _remaining -= Math.min(_remaining, receiver.receiveHeat(_remaining));
        }
    }

    /**
     * Merged graphs add their values.
     */
    @Override
    public void copyDataFrom(G otherGraph) {
        // The super call clears IsLoaded, so the merged graph rebuilds its receivers on the next
        // tick.
        super.copyDataFrom(otherGraph);
        _value = MathUtils.longSumUp(_value, otherGraph.getValue());
    }
}
