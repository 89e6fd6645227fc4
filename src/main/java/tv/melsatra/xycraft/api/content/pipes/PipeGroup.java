package tv.melsatra.xycraft.api.content.pipes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArraySet;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.capabilities.BlockCapabilityCache;

import org.jetbrains.annotations.Nullable;
import org.jgrapht.Graph;

/**
 * The buffer of one pipe group, found again after loading by its anchor position. Only Stored and
 * the anchor are saved.
 */
public class PipeGroup<C> {
    public long Stored;
    public long AcceptanceBuffer;
    private final long _anchor;
    public transient Graph<Long, EdgeData> Group;
    // The buffers of every group reachable from this one, itself included.
    public final transient ObjectArraySet<PipeGroup<C>> PathableBuffers = new ObjectArraySet<>();
    // The receivers beside this group's pipes.
    public final transient List<BlockCapabilityCache<C, @Nullable Direction>> CacheFrame = new ArrayList<>();

    public PipeGroup(long stored, long acceptanceBuffer, long anchor) {
        Stored = stored;
        AcceptanceBuffer = acceptanceBuffer;
        _anchor = anchor;
    }

    public static <C> Codec<PipeGroup<C>> codec() {
        return RecordCodecBuilder.create(s -> s.group(
            Codec.LONG.fieldOf("stored").forGetter(PipeGroup::getStored),
            Codec.LONG.fieldOf("anchor").forGetter(PipeGroup::getAnchor)
        ).apply(s, (stored, anchor) -> new PipeGroup<>(stored, 0L, anchor)));
    }

    public long getStored() { return Stored; }

    public long getAnchor() { return _anchor; }

    public PipeGroup<C> copy() {
        var copy = new PipeGroup<C>(Stored, AcceptanceBuffer, _anchor);
        copy.Group = Group;
        return copy;
    }
}
