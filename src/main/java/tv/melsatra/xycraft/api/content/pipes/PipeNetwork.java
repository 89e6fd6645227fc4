package tv.melsatra.xycraft.api.content.pipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import org.jetbrains.annotations.Nullable;

/**
 * A level attachment holding a level's graphs of one kind by id. A network made for a server
 * level ticks its graphs after each tick of that level.
 */
public class PipeNetwork<G extends PipeGraph<C, G>, C> {
    public final Map<UUID, G> Graphs = new LinkedHashMap<>();
    private final Function<UUID, G> _factory;

    private PipeNetwork(@Nullable IAttachmentHolder holder, Function<UUID, G> factory, List<G> graphs) {
        _factory = factory;
        graphs.forEach(graph -> Graphs.put(graph.getId(), graph));
        if (holder instanceof ServerLevel level) NeoForge.EVENT_BUS.addListener(LevelTickEvent.Post.class, event -> {
            if (event.getLevel() == level) tick(level);
        });
    }

    /**
     * Saved as the list of its graphs; factory makes new graphs from an id.
     */
    public static <G extends PipeGraph<C, G>, C> AttachmentType.Builder<PipeNetwork<G, C>> builder(Codec<G> codec, Function<UUID, G> factory) {
        return AttachmentType.<PipeNetwork<G, C>>builder(holder -> new PipeNetwork<>(holder, factory, List.of())).serialize(new NetworkCodec<>(codec.listOf(), factory, null));
    }

    public G createGraph() {
        G graph = _factory.apply(UUID.randomUUID());
        Graphs.put(graph.getId(), graph);
        return graph;
    }

    public void tick(ServerLevel level) {
        for (G graph : Graphs.values()) {
            if (graph.IsLoaded) continue;
            graph.getRouteContainer().loadCaches(level);
            graph.rebuild(level);
        }
        for (G graph : Graphs.values()) graph.preTick(level);
        for (G graph : Graphs.values()) graph.postTick(level);
    }

    private record NetworkCodec<G extends PipeGraph<C, G>, C>(Codec<List<G>> graphs, Function<UUID, G> factory, @Nullable IAttachmentHolder holder) implements AttachmentType.HolderCodec<PipeNetwork<G, C>> {
        @Override
        public Codec<PipeNetwork<G, C>> forHolder(IAttachmentHolder holder) { return new NetworkCodec<>(graphs, factory, holder); }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, PipeNetwork<G, C> input) { return graphs.encodeStart(ops, List.copyOf(input.Graphs.values())); }

        @Override
        public <T> DataResult<PipeNetwork<G, C>> parse(DynamicOps<T> ops, T input) { return graphs.parse(ops, input).map(list -> new PipeNetwork<>(holder, factory, list)); }
    }
}
