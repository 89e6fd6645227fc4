/*
 * Checks that a CuboidDescriptor comes back equal after a codec round trip in each format from
 * MapSerializerTest.formats, and after a byte buffer round trip through SerDes.
 */
package tv.melsatra.xycraft.core.utils.multiblock;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.DynamicOps;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class CuboidDescriptorTest {
    /**
     * Corners span negative and large coordinates on each axis.
     */
    private static final CuboidDescriptor Box = new CuboidDescriptor(new BlockPos(-5, -64, 3), new BlockPos(4, 10, 300));

    @ParameterizedTest
    @MethodSource("tv.melsatra.xycraft.core.utils.serialization.MapSerializerTest#formats")
    <S> void codecRoundTrips(DynamicOps<S> ops) {
        // Encodes Box, then parses the result back; either step throws on error.
        assertEquals(Box, CuboidDescriptor.CODEC.parse(ops, CuboidDescriptor.CODEC.encodeStart(ops, Box).getOrThrow()).getOrThrow());
    }

    @Test
    void serDesRoundTrips() {
        final RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        CuboidDescriptor.SerDes.serialize(buf, Box);
        // Reads from the same buffer, starting where the writes began.
        assertEquals(Box, CuboidDescriptor.SerDes.deserialize(buf));
    }
}
