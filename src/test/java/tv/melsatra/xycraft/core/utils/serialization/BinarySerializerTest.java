/*
 * Checks the wire side of the serializers by writing a list of serializer and value pairs into one
 * growable Netty buffer, then reading them back in the same order. The values share the buffer, so
 * a serializer that reads more or fewer bytes than it wrote shifts every later case. A second test
 * joins a tree half and a wire half into one Serializer and shows that each path uses only its own
 * half.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.RegistryFriendlyByteBuf;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.utils.serialization.MapSerializerTest.Part;

class BinarySerializerTest {
    @Test
    @SuppressWarnings("unchecked")
    void everyWireFormRoundTripsInOrderThroughOneBuffer() {
        // The mapped STRING case writes 12 as the text "12" through String.valueOf and parses it
        // back with Integer.parseInt. The nullable LONG appears twice so that a null follows a
        // present value directly.
        final List<Object[]> cases = List.of(
                new Object[]{Serializer.BOOLEAN, true},
                new Object[]{Serializer.BYTE, (byte) -7},
                new Object[]{Serializer.BYTE_ARRAY, new byte[]{1, -2, 3}},
                new Object[]{Serializer.INTEGER, -40000},
                new Object[]{Serializer.INTEGER_ARRAY, new int[]{5, -6, 300}},
                new Object[]{Serializer.LONG, 1L << 40},
                new Object[]{Serializer.LONG_ARRAY, new long[]{-1L, 1L << 50}},
                new Object[]{Serializer.STRING, "text ü"},
                new Object[]{Serializer.VECTOR3F, new Vector3f(1.5f, -2f, 0.25f)},
                new Object[]{Serializer.VEC3I, new Vec3i(-33554432, 2047, 33554431)},
                new Object[]{Serializer.BLOCK_POS, new BlockPos(-30000000, -2048, 29999999)},
                new Object[]{Serializer.UUID, new UUID(1L, -2L)},
                new Object[]{BinarySerializer.ofType(Part::new, Part::name, Serializer.STRING, Part::count, Serializer.INTEGER), new Part("gear", 3)},
                new Object[]{Serializer.STRING.map(String::valueOf, Integer::parseInt), 12},
                new Object[]{Serializer.LONG.nullable(), 9L},
                new Object[]{Serializer.LONG.nullable(), null}
        );
        final RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        // Every case is written before any is read, so the reads below see the values in write
        // order.
        cases.forEach(c -> ((BinarySerializer<Object>) c[0]).serialize(buf, c[1]));
        cases.forEach(c -> assertTrue(Objects.deepEquals(c[1], ((BinarySerializer<Object>) c[0]).deserialize(buf)), () -> String.valueOf(c[1])));
        // Zero bytes left shows that the reads used the whole buffer and left no trailing data.
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void ofPairsTheTreeHalfWithTheWireHalf() {
        // The tree half reads as "tree" whatever was written, while the wire half puts "wire:" in
        // front on write and reads the string back unchanged.
        final Serializer<String> serializer = Serializer.of(MapSerializer.singleton("tree"), BinarySerializer.of((buf, value) -> buf.writeUtf("wire:" + value), buf -> buf.readUtf()));
        final RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        serializer.serialize(buf, "x");
        assertEquals("wire:x", serializer.deserialize(buf));
        // Writing "x" through the JSON tree path gives "tree" on read, not "x" or "wire:x", so the
        // tree path does not reach the wire lambdas.
        assertEquals("tree", serializer.deserialize(null, new NodeToken<>(JsonOps.INSTANCE, serializer.serialize("x", new NodeEmitter<>(JsonOps.INSTANCE)))));
    }
}
