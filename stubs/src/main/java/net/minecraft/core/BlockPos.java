// Stand-in for the game's block position (net.minecraft.core.BlockPos): only what this project calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public class BlockPos extends Vec3i {
    public static final Codec<BlockPos> CODEC = Codec.INT_STREAM.comapFlatMap(
            stream -> {
                int[] xyz = stream.toArray();
                return xyz.length == 3 ? DataResult.success(new BlockPos(xyz[0], xyz[1], xyz[2])) : DataResult.error(() -> "Not 3 ints: " + Arrays.toString(xyz));
            },
            pos -> IntStream.of(pos.getX(), pos.getY(), pos.getZ()));

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i vec) {
        this(vec.getX(), vec.getY(), vec.getZ());
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /**
     * x in the top 26 bits, z in the next 26, y in the low 12.
     */
    public long asLong() {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public BlockPos immutable() { return this; }

    public BlockPos relative(Direction direction) { return new MutableBlockPos().set(this).move(direction).immutable(); }

    // Every position of the box with these corners, edges included.
    public static Stream<BlockPos> betweenClosedStream(BlockPos first, BlockPos second) {
        int minY = Math.min(first.y, second.y), maxY = Math.max(first.y, second.y), minZ = Math.min(first.z, second.z), maxZ = Math.max(first.z, second.z);
        // The game's version reuses one mutable cursor and steps x fastest. This stub makes a new
        // BlockPos for each position, with z fastest and x slowest.
        return IntStream.rangeClosed(Math.min(first.x, second.x), Math.max(first.x, second.x)).boxed()
                .flatMap(x -> IntStream.rangeClosed(minY, maxY).boxed().flatMap(y -> IntStream.rangeClosed(minZ, maxZ).mapToObj(z -> new BlockPos(x, y, z))));
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos set(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public MutableBlockPos set(Vec3i vec) {
            return set(vec.getX(), vec.getY(), vec.getZ());
        }

        public MutableBlockPos move(Direction direction) {
            return move(direction, 1);
        }

        public MutableBlockPos move(Direction direction, int distance) {
            int step = direction.getAxisDirection() == Direction.AxisDirection.POSITIVE ? distance : -distance;
            return switch (direction.getAxis()) {
                case X -> set(x + step, y, z);
                case Y -> set(x, y + step, z);
                case Z -> set(x, y, z + step);
            };
        }

        public BlockPos immutable() {
            return new BlockPos(this);
        }
    }
}
