/*
 * Keeps one stored-amount buffer per connected pipe group and pushes those amounts into
 * neighbouring receivers each tick. A rebuild refreshes the condensed graph of groups from the
 * route, merges decoded, copied or live buffers onto the group that holds each buffer's anchor,
 * and links every buffer to the buffers of all groups reachable from its own. It then gathers each
 * group's inward-facing external connections. After each tick, positive buffers are matched to the
 * receivers they reach and handed to the subclass's distribute. Allowances are computed at most
 * once per buffer per tick, and the set of computed buffers is reset in preTick.
 */
package tv.melsatra.xycraft.api.content.pipes.examples;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArraySet;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.util.NeoForgeExtraCodecs;

import org.jetbrains.annotations.NotNull;
import org.jgrapht.Graph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.traverse.DepthFirstIterator;

import tv.melsatra.xycraft.api.content.pipes.EdgeData;
import tv.melsatra.xycraft.api.content.pipes.PipeGraph;
import tv.melsatra.xycraft.api.content.pipes.PipeGroup;
import tv.melsatra.xycraft.api.content.pipes.PipeRoute;
import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.utils.MathUtils;

/**
 * TGraph is the concrete subclass itself, so copyDataFrom receives a graph of the same type.
 */
public abstract class BufferedPipeGraph<TCapabilityBuffer, TGraph extends BufferedPipeGraph<TCapabilityBuffer, TGraph>> extends PipeGraph<TCapabilityBuffer, TGraph> {
    @NotNull
    public static <TCapability, TGraph extends BufferedPipeGraph<TCapability, TGraph>> RecordCodecBuilder<TGraph, Set<PipeGroup<TCapability>>> bufferCodecRecord() {
        // The decoded set is passed to the constructor that takes buffers, which holds it as
        // pending until the next rebuild.
        return NeoForgeExtraCodecs.setOf(PipeGroup.<TCapability>codec()).fieldOf("buffers").forGetter(BufferedPipeGraph::getAllBuffers);
    }

    /**
     * Maps each group subgraph of the condensed graph to its single buffer; loadBuffers refills it
     * from scratch.
     */
    protected final transient Object2ObjectOpenHashMap<Graph<Long, EdgeData>, PipeGroup<TCapabilityBuffer>> BufferMap = new Object2ObjectOpenHashMap<>();
    /**
     * Scratch map from receiver to the buffers that can reach it, filled and emptied within
     * postTick.
     */
    private final transient Object2ObjectOpenHashMap<TCapabilityBuffer, ObjectArraySet<PipeGroup<?>>> _receiverGroup = new Object2ObjectOpenHashMap<>();
    protected transient Graph<Graph<Long, EdgeData>, DefaultEdge> CondensedGraph;
    /**
     * Maps a pipe position id to the group subgraph that contains it.
     */
    protected transient Long2ObjectOpenHashMap<Graph<Long, EdgeData>> PosToPipeGroup = new Long2ObjectOpenHashMap<>();
    /**
     * Buffers whose AcceptanceBuffer was already set this tick.
     */
    private final transient HashSet<PipeGroup<TCapabilityBuffer>> _initializedAcceptanceBuffers = new HashSet<>();
    /**
     * Holds decoded or copied buffers until the next rebuild drains them.
     */
    private transient ObjectArraySet<PipeGroup<TCapabilityBuffer>> _serializedBuffers = new ObjectArraySet<>();

    public BufferedPipeGraph(UUID graphId, PipeRoute<TCapabilityBuffer> routeContainer) {
        super(graphId, routeContainer);
        this.CondensedGraph = getRouteContainer().getPipeGroups();
    }

    public BufferedPipeGraph(UUID graphId, PipeRoute<TCapabilityBuffer> routeContainer, Set<PipeGroup<TCapabilityBuffer>> buffers) {
        this(graphId, routeContainer);
        _serializedBuffers = new ObjectArraySet<>(buffers);
        this.CondensedGraph = getRouteContainer().getPipeGroups();
    }

    /**
     * Amount the receiver could take right now; initBufferAllowances adds it to a buffer's
     * acceptance total.
     */
    public abstract long getDemand(TCapabilityBuffer capability);

    @Override
    public void rebuild(ServerLevel level) {
        // The pending set is emptied here, so buffers that were decoded or copied are merged only
        // once.
        loadBuffers(getAllBuffers());
        _serializedBuffers.clear();
        loadCaches(level);
        setValid(true);
        IsLoaded = true;
    }

    public void loadBuffers(Set<PipeGroup<TCapabilityBuffer>> loadedBuffers) {
        // Re-read from the route so group keys match the current topology, since BufferMap is
        // keyed by these subgraph objects.
        CondensedGraph = getRouteContainer().getPipeGroups();
        PosToPipeGroup.clear();
        BufferMap.clear();

        for (var pipeGroup : CondensedGraph.vertexSet()) {
            for (var posId : pipeGroup.vertexSet()) {
                PosToPipeGroup.put(posId, pipeGroup);
            }
        }

        for (var buffer : loadedBuffers) {
            //Find an element that represents us
            var group = PosToPipeGroup.get(buffer.getAnchor());
            if (group == null) continue; //No group at the anchor, so skip this
            // The copy is modified, so the caller's buffers stay untouched, and its links are
            // cleared because groups from before the rebuild may no longer exist.
            var newBuffer = buffer.copy();
            newBuffer.PathableBuffers.clear();
            newBuffer.Group = group;
            var currentBuffer = BufferMap.get(group);
            if (currentBuffer == null) {
                BufferMap.put(group, newBuffer);
                newBuffer.PathableBuffers.add(newBuffer);
                continue;
            }

            //Combine buffers if they are in the same group
            currentBuffer.Stored = MathUtils.longSumUp(currentBuffer.Stored, newBuffer.Stored);
            newBuffer.PathableBuffers.add(currentBuffer);
        }

        //Make missing groups that are new
        for (var pipeGroup : CondensedGraph.vertexSet()) {
            // The first position becomes the anchor of a new empty buffer, so each group must hold
            // at least one position.
            var anchor = pipeGroup.vertexSet().iterator().next();
            var group = BufferMap.computeIfAbsent(pipeGroup, $ -> new PipeGroup<>(0L, 0L, anchor));
            // Also applied to buffers found above, which keeps Group pointing at a key of the new
            // condensed graph.
            group.Group = PosToPipeGroup.get(anchor);
        }

        for (Graph<Long, EdgeData> subGraph : CondensedGraph.vertexSet()) {
            var targetBuffer = BufferMap.get(subGraph);
            // The depth-first walk visits its start first, so each buffer lists itself along with
            // every buffer reachable from it.
            new DepthFirstIterator<>(CondensedGraph, subGraph).forEachRemaining(g -> targetBuffer.PathableBuffers.add(BufferMap.get(g)));
        }
    }

    @Override
    public void loadCaches(ServerLevel level) {
        PipeRoute<TCapabilityBuffer> route = getRouteContainer();
        for (var pipeGroupEntry : BufferMap.object2ObjectEntrySet()) {
            var graphGroup = pipeGroupEntry.getKey();
            var pipeGroup = pipeGroupEntry.getValue();
            // Connections are rebuilt from nothing, so ones closed or removed since the last
            // rebuild disappear.
            pipeGroup.CacheFrame.clear();
            for (var posId : graphGroup.vertexSet()) {
                //If we have no connections, skip this position immediately
                var validConnections = route.PosToValidExternalConnectionMap.get(posId);
                if (validConnections == null || validConnections.isEmpty()) continue;

                var externalConnections = route.PosToExternalCaches.get(posId);
                if (externalConnections == null) {
                    XyCore.Logger.error("Caches are empty, this shouldn't be called. Yet it was so, may need a bug report");
                    continue;
                }

                var pipeCache = route.PosToPipeConnectionCache.get(posId);
                if (pipeCache == null) continue;
                var pipeCap = pipeCache.getCapability();
                if (pipeCap == null) continue;

                for (var externalConnection : externalConnections) {
                    externalConnection.getCapability();
                    // The connection's context names the face on the receiving block; its opposite
                    // is the pipe face whose settings decide the link.
                    var opposite = externalConnection.context().getOpposite();
                    var logic = pipeCap.getLogic(opposite);
                    var closed = pipeCap.isClosed(opposite);
                    // Only faces that are valid, not closed and set to an inward logic become
                    // delivery targets.
                    if (validConnections.contains(opposite) && !closed && logic.isIn()) {
                        pipeGroup.CacheFrame.add(externalConnection);
                    }
                }
            }
        }
    }

    /**
     * The live buffers and those still pending; the codec getter calls this, so encoding keeps
     * the pending set for the next rebuild.
     */
    public Set<PipeGroup<TCapabilityBuffer>> getAllBuffers() {
        var set = new HashSet<>(BufferMap.values());
        set.addAll(_serializedBuffers);
        return set;
    }

    @Override
    public void preTick(ServerLevel level) {
        // Lets initBufferAllowances compute each buffer once per tick.
        _initializedAcceptanceBuffers.clear();
    }

    @Override
    public void postTick(ServerLevel level) {
        // Skipping while invalid means no energy moves before the first rebuild.
        if (!isValid()) return;

        //Go through each buffer and its paths
        for (var buffer : BufferMap.values()) {
            // Empty buffers send nothing, so they never appear in the receiver map.
            if (buffer.Stored <= 0L) continue;
            for (var path : buffer.PathableBuffers) {
                for (var cache : path.CacheFrame) {
                    if (cache == null || !level.shouldTickBlocksAt(cache.pos())) continue;
                    var c = cache.getCapability();
                    if (c == null) continue;
                    // One receiver reachable from several buffers collects all of them in one set,
                    // so distribute can split its intake among them.
                    _receiverGroup.computeIfAbsent(c, $ -> new ObjectArraySet<>()).add(buffer);
                }
            }
        }

        distribute(_receiverGroup);
        _receiverGroup.clear();
    }

    public abstract void distribute(Object2ObjectOpenHashMap<TCapabilityBuffer, ObjectArraySet<PipeGroup<?>>> receiverGroup);

    public ObjectArraySet<PipeGroup<TCapabilityBuffer>> initBufferAllowances(ServerLevel level, long calledFrom) {
        if (!isValid()) return ObjectArraySet.of();
        // calledFrom must be a position of this graph, because a missing group leaves target null.
        var target = BufferMap.get(PosToPipeGroup.get(calledFrom));
        var uniqueValues = new HashSet<TCapabilityBuffer>();

        //Initialize the acceptance buffers
        for (var b : target.PathableBuffers) {
            // A buffer already computed this tick, from any position, keeps its allowance.
            if (!_initializedAcceptanceBuffers.add(b)) continue;
            // Example: with a minimum of 0, receivers demanding 100 and 40 and a buffer storing
            // 90, the acceptance is 140 minus 90, which is 50.
            long sum = getMinimumBuffer();
            for (var cache : b.CacheFrame) {
                //Only if we can actually grab it should we accept it
                if (!level.shouldTickBlocksAt(cache.pos())) continue;

                var capability = cache.getCapability();
                //Make sure the entry is unique
                if (capability != null && uniqueValues.add(capability)) {
                    // A receiver seen through several positions or faces counts once per buffer,
                    // since the set is emptied after each buffer.
                    sum = MathUtils.longSumUp(sum, getDemand(capability));
                }
            }

            //There may be situations where we have more than our demand, so we only display what we can accept
            b.AcceptanceBuffer = Math.max(0L, sum - b.Stored);
            //Reset the set
            uniqueValues.clear();
        }

        return target.PathableBuffers;
    }

    protected abstract long getMinimumBuffer();

    @Override
    public void copyDataFrom(TGraph otherGraph) {
        super.copyDataFrom(otherGraph);
        // The other graph's live and pending buffers become pending here, and they are re-anchored
        // and merged on the next rebuild.
        _serializedBuffers.addAll(otherGraph.getAllBuffers());
    }
}
