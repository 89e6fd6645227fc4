/*
 * Turns plain values into nodes of whatever tree format the wrapped DynamicOps builds, and
 * buildMap gathers named child nodes into one map node. A writer that receives an emitter can
 * produce any format without code of its own for it.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import com.mojang.serialization.DynamicOps;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * Makes the nodes of one tree format, such as JsonOps.INSTANCE or NbtOps.INSTANCE.
 */
public record NodeEmitter<S>(DynamicOps<S> ops) {
    public S makeEmpty() { return ops.empty(); }

    public S makeBoolean(boolean value) { return ops.createBoolean(value); }

    public S makeByte(byte value) { return ops.createByte(value); }

    public S makeInt(int value) { return ops.createInt(value); }

    public S makeLong(long value) { return ops.createLong(value); }

    public S makeString(String value) { return ops.createString(value); }

    public S makeBlob(ByteBuffer value) { return ops.createByteList(value); }

    /**
     * Only the elements from position up to limit are copied, and reading by index leaves the
     * buffer's position where it was.
     */
    public S makeBlob(IntBuffer value) { return ops.createIntList(IntStream.range(value.position(), value.limit()).map(value::get)); }

    public S makeBlob(LongBuffer value) { return ops.createLongList(IntStream.range(value.position(), value.limit()).mapToLong(value::get)); }

    public MapBuilder<S> buildMap() { return new MapBuilder<>(ops, new LinkedHashMap<>()); }

    /**
     * Empty nodes are left out, so they read back as missing.
     */
    public record MapBuilder<S>(DynamicOps<S> ops, Map<S, S> entries) {
        public MapBuilder<S> put(String name, S value) {
            // The LinkedHashMap from buildMap keeps entries in insertion order; putting the same
            // name twice keeps the first position and stores the later value.
            if (!value.equals(ops.empty()))
                entries.put(ops.createString(name), value);
            return this;
        }

        public S make() { return ops.createMap(entries); }
    }
}
