package tv.melsatra.xycraft.api.content.pipes;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;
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
     * Saved as the list of its graphs and read back as a network of the holder it is read for;
     * factory makes new graphs from an id.
     */
    public static <G extends PipeGraph<C, G>, C> AttachmentType.Builder<PipeNetwork<G, C>> builder(Codec<G> codec, Function<UUID, G> factory) {
        return AttachmentType.<PipeNetwork<G, C>>builder(holder -> new PipeNetwork<>(holder, factory, List.of())).serialize(new NetworkSerializer<>(codec.listOf(), factory));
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

    private record NetworkSerializer<G extends PipeGraph<C, G>, C>(Codec<List<G>> graphs, Function<UUID, G> factory) implements IAttachmentSerializer<Tag, PipeNetwork<G, C>> {
        @Override
        public PipeNetwork<G, C> read(IAttachmentHolder holder, Tag tag, HolderLookup.Provider provider) { return new PipeNetwork<>(holder, factory, graphs.parse(NbtOps.INSTANCE, tag).getOrThrow()); }

        @Override
        public Tag write(PipeNetwork<G, C> network, HolderLookup.Provider provider) { return graphs.encodeStart(NbtOps.INSTANCE, List.copyOf(network.Graphs.values())).getOrThrow(); }
    }
}
