package tv.melsatra.xycraft.core.utils.serialization;

import com.mojang.serialization.DynamicOps;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

/**
 * One node of a tree format being read; a missing node is the format's empty node. The as*
 * methods throw when the node is not of that kind.
 */
public record NodeToken<S>(DynamicOps<S> ops, S node) {
    public boolean exists() { return !node.equals(ops.empty()); }

    public boolean asBoolean() { return ops.getBooleanValue(node).getOrThrow(); }

    public byte asByte() { return ops.getNumberValue(node).getOrThrow().byteValue(); }

    public int asInt() { return ops.getNumberValue(node).getOrThrow().intValue(); }

    public long asLong() { return ops.getNumberValue(node).getOrThrow().longValue(); }

    public String asString() { return ops.getStringValue(node).getOrThrow(); }

    public ByteBuffer asByteBlob() { return ops.getByteBuffer(node).getOrThrow(); }

    public IntBuffer asIntBlob() { return IntBuffer.wrap(ops.getIntStream(node).getOrThrow().toArray()); }

    public LongBuffer asLongBlob() { return LongBuffer.wrap(ops.getLongStream(node).getOrThrow().toArray()); }

    public MapToken<S> asMap() {
        ops.getMapValues(node).getOrThrow();
        return new MapToken<>(ops, node);
    }

    public record MapToken<S>(DynamicOps<S> ops, S map) {
        public NodeToken<S> get(String name) { return new NodeToken<>(ops, ops.get(map, name).result().orElse(ops.empty())); }
    }
}
