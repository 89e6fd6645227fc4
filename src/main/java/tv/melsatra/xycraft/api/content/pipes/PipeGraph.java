package tv.melsatra.xycraft.api.content.pipes;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.Nullable;

/**
 * A graph of pipes moving one capability's content, ticked by its PipeNetwork.
 */
public abstract class PipeGraph<C, G extends PipeGraph<C, G>> {
    private static final Codec<UUID> UuidCodec = Codec.STRING.xmap(UUID::fromString, UUID::toString);

    private final UUID _id;
    private final PipeRoute<C> _route;
    private boolean _valid;
    // False until rebuild runs; the network rebuilds graphs that are not loaded before ticking them.
    public transient boolean IsLoaded;

    protected PipeGraph(UUID id, PipeRoute<C> route) {
        _id = id;
        _route = route;
    }

    /**
     * The id and route fields every graph codec starts from.
     */
    public static <C> Products.P2<PipeGraph<C, ?>, UUID, PipeRoute<C>> pipeGroup(RecordCodecBuilder.Instance<? extends PipeGraph<C, ?>> s, BlockCapability<C, @Nullable Direction> capability) {
        return new Products.P2<>(UuidCodec.fieldOf("id").forGetter(PipeGraph::getId), PipeRoute.codec(capability).fieldOf("route").forGetter(PipeGraph::getRouteContainer));
    }

    public UUID getId() { return _id; }

    public PipeRoute<C> getRouteContainer() { return _route; }

    public boolean isValid() { return _valid; }

    public void setValid(boolean valid) { _valid = valid; }

    public abstract void rebuild(ServerLevel level);

    public abstract void loadCaches(ServerLevel level);

    public abstract void preTick(ServerLevel level);

    public abstract void postTick(ServerLevel level);

    /**
     * Takes over the other graph's data; the next tick rebuilds this graph.
     */
    public void copyDataFrom(G otherGraph) {
        IsLoaded = false;
    }
}
