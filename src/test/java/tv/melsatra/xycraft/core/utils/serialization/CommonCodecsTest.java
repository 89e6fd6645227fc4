/*
 * Round-trips values through the codecs in CommonCodecs under both JSON and NBT, using the formats
 * source from MapSerializerTest. Each value is encoded, then parsed again, and the fields that
 * matter are compared.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import tv.melsatra.xycraft.core.container.TestContent;

class CommonCodecsTest {
    static <S, T> T roundTrip(DynamicOps<S> ops, Codec<T> codec, T value) {
        // getOrThrow on both steps turns a failed encode or parse into an exception that fails the
        // test, rather than a wrong value.
        return codec.parse(ops, codec.encodeStart(ops, value).getOrThrow()).getOrThrow();
    }

    @ParameterizedTest
    @MethodSource("tv.melsatra.xycraft.core.utils.serialization.MapSerializerTest#formats")
    void codecsRoundTrip(DynamicOps<?> ops) {
        assertArrayEquals(new int[]{1, -2, 3}, roundTrip(ops, CommonCodecs.IntArrayCodec, new int[]{1, -2, 3}));

        final ChunkPos chunk = roundTrip(ops, CommonCodecs.ChunkPosCodec, new ChunkPos(-3, 7));
        assertEquals(-3, chunk.x);
        assertEquals(7, chunk.z);

        final FluidTank tank = new FluidTank(4000);
        tank.setFluid(new FluidStack(TestContent.Water, 1500));
        final FluidTank read = roundTrip(ops, CommonCodecs.FluidTankCodec, tank);
        assertEquals(4000, read.getCapacity());
        // assertSame requires the decoded fluid to be the TestContent.Water instance itself, not
        // an equal copy.
        assertSame(TestContent.Water, read.getFluid().getFluid());
        assertEquals(1500, read.getFluidAmount());
        // A tank of capacity 10 that holds no fluid must still decode, and decode as empty.
        assertTrue(roundTrip(ops, CommonCodecs.FluidTankCodec, new FluidTank(10)).getFluid().isEmpty());
    }
}
