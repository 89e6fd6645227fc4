package tv.melsatra.xycraft.api.content.pipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.capabilities.BlockCapabilityCache;

import org.jetbrains.annotations.Nullable;
import org.jgrapht.Graph;
import org.jgrapht.alg.connectivity.KosarajuStrongConnectivityInspector;
import org.jgrapht.graph.DefaultDirectedGraph;
import org.jgrapht.graph.DefaultEdge;

/**
 * The pipes of a graph as packed positions, with one-way links between neighbours, and the
 * capability caches around them.
 */
public class PipeRoute<C> {
    private final BlockCapability<C, @Nullable Direction> _capability;
    public final Graph<Long, EdgeData> Pipes = new DefaultDirectedGraph<>(null, null, false);
    // Filled by loadCaches: per pipe, the sides whose neighbour (not a pipe of this route) has the
    // capability, the caches of those neighbours, and the pipe's own connection settings.
    public final Long2ObjectOpenHashMap<Set<Direction>> PosToValidExternalConnectionMap = new Long2ObjectOpenHashMap<>();
    public final Long2ObjectOpenHashMap<List<BlockCapabilityCache<C, @Nullable Direction>>> PosToExternalCaches = new Long2ObjectOpenHashMap<>();
    public final Long2ObjectOpenHashMap<BlockCapabilityCache<IPipeConnection, @Nullable Direction>> PosToPipeConnectionCache = new Long2ObjectOpenHashMap<>();

    public PipeRoute(BlockCapability<C, @Nullable Direction> capability) {
        _capability = capability;
    }

    public static <C> Codec<PipeRoute<C>> codec(BlockCapability<C, @Nullable Direction> capability) {
        return RecordCodecBuilder.create(s -> s.group(
            Codec.LONG.listOf().fieldOf("pipes").forGetter(r -> List.copyOf(r.Pipes.vertexSet())),
            // Each link as [source, side ordinal].
            Codec.LONG.listOf().listOf().fieldOf("links").forGetter(r -> r.Pipes.edgeSet().stream().map(e -> List.of(r.Pipes.getEdgeSource(e), (long) e.Side.ordinal())).toList())
        ).apply(s, (pipes, links) -> {
            var route = new PipeRoute<>(capability);
            pipes.forEach(route::addPipe);
            links.forEach(l -> route.link(l.get(0), Direction.values()[l.get(1).intValue()]));
            return route;
        }));
    }

    public void addPipe(long pos) {
        Pipes.addVertex(pos);
    }

    /**
     * Adds both pipes and a link from pos to its neighbour on side; link both ways for a two-way
     * connection.
     */
    public void link(long pos, Direction side) {
        long to = neighbour(pos, side);
        addPipe(pos);
        addPipe(to);
        Pipes.addEdge(pos, to, new EdgeData(side));
    }

    private static long neighbour(long pos, Direction side) {
        return new BlockPos.MutableBlockPos().set(BlockPos.of(pos)).move(side).asLong();
    }

    /**
     * The strongly connected parts of the route, each one group, linked where a pipe of one links
     * to a pipe of another.
     */
    public Graph<Graph<Long, EdgeData>, DefaultEdge> getPipeGroups() {
        return new KosarajuStrongConnectivityInspector<>(Pipes).getCondensation();
    }

    public void loadCaches(ServerLevel level) {
        PosToValidExternalConnectionMap.clear();
        PosToExternalCaches.clear();
        PosToPipeConnectionCache.clear();
        for (long pos : Pipes.vertexSet()) {
            PosToPipeConnectionCache.put(pos, BlockCapabilityCache.create(IPipeConnection.BLOCK, level, BlockPos.of(pos), null));
            var valid = EnumSet.noneOf(Direction.class);
            var caches = new ArrayList<BlockCapabilityCache<C, @Nullable Direction>>();
            for (Direction side : Direction.values()) {
                long next = neighbour(pos, side);
                if (Pipes.containsVertex(next)) continue;
                // The neighbour is asked from its side facing the pipe.
                var cache = BlockCapabilityCache.create(_capability, level, BlockPos.of(next), side.getOpposite());
                if (cache.getCapability() == null) continue;
                valid.add(side);
                caches.add(cache);
            }
            PosToValidExternalConnectionMap.put(pos, valid);
            PosToExternalCaches.put(pos, caches);
        }
    }
}
