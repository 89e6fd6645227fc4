/*
 * Describes a block box by its inclusive corners and checks or discovers multiblock structures
 * against a FormationRules. tryFormOutwards starts at an inner origin and uses tryFindWall to walk
 * each of the six directions to a wall. It moves min and max by those distances, then passes the
 * box to checkForErrors, which sorts every position into edge, wall or inner and asks the rules
 * about each. The box also has a map codec and a binary serializer.
 */
package tv.melsatra.xycraft.core.utils.multiblock;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;

import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

public record CuboidDescriptor(BlockPos min, BlockPos max) {
  /**
   * Builds a cube with side 2*range+1 centred on pos; for example, range 1 around (0,0,0) gives
   * (-1,-1,-1) to (1,1,1).
   */
  public static CuboidDescriptor around(BlockPos pos, int range) {
    return new CuboidDescriptor(pos.offset(-range, -range, -range), pos.offset(range, range, range));
  }

  public static final Codec<CuboidDescriptor> CODEC = RecordCodecBuilder.create(builder -> builder.group(BlockPos.CODEC.fieldOf("min").forGetter(CuboidDescriptor::min), BlockPos.CODEC.fieldOf("max").forGetter(CuboidDescriptor::max)).apply(builder, CuboidDescriptor::new));
  public static final BinarySerializer<CuboidDescriptor> SerDes = BinarySerializer.ofType(
      CuboidDescriptor::new,
      CuboidDescriptor::min, Serializer.BLOCK_POS,
      CuboidDescriptor::max, Serializer.BLOCK_POS
  );

  /**
   * Scans every position of the inclusive box in x, then y, then z order. It stops at the first
   * position the rules reject and returns a message naming it; an empty result means every
   * position passed. A position is on an axis's face when it sits on that axis's min or max, so
   * corners count as edges, and a box two blocks thick on an axis has no inner positions.
   */
  public Optional<String> checkForErrors(final BlockGetter level, final FormationRules rules) {
    final BlockPos.MutableBlockPos tempPos = new BlockPos.MutableBlockPos();
    for (int x = min.getX(); x <= max.getX(); x++) {
      final boolean xFace = x == min.getX() || x == max.getX();
      for (int y = min.getY(); y <= max.getY(); y++) {
        final boolean yFace = y == min.getY() || y == max.getY();
        for (int z = min.getZ(); z <= max.getZ(); z++) {
          final boolean zFace = z == min.getZ() || z == max.getZ();
          tempPos.set(x, y, z);
          // On two or more faces at once means the position lies on an edge of the cuboid
          if ((xFace && yFace) || (xFace && zFace) || (yFace && zFace)) {
            if (!rules.isValid(level, tempPos, BlockUsage.EDGE)) {
              return Optional.of("Invalid edge at " + tempPos.toShortString());
            }
          }
          else if (xFace || yFace || zFace) {
            if (!rules.isValid(level, tempPos, BlockUsage.WALL)) {
              return Optional.of("Invalid wall at " + tempPos.toShortString());
            }
          }
          else {
            if (!rules.isValid(level, tempPos, BlockUsage.INNER)) {
              return Optional.of("Invalid inner block at " + tempPos.toShortString());
            }
          }
        }
      }
    }
    return Optional.empty();
  }

  /**
   * Returns the formed box on the left, or on the right the first error from the origin test, a
   * walk or the final full check.
   */
  public static Either<CuboidDescriptor, String> tryFormOutwards(final BlockGetter level, final BlockPos origin, final FormationRules rules) {
    if (!rules.isValid(level, origin, BlockUsage.INNER)) {
      return Either.right("No valid inner block at " + origin.toShortString());
    }

    // Remaining inner length per axis, shared between both directions of that axis
    final int[] availableInnerExtents = new int[]{rules.getMaxSize(Direction.Axis.X) - 2, rules.getMaxSize(Direction.Axis.Y) - 2, rules.getMaxSize(Direction.Axis.Z) - 2};
    final BlockPos.MutableBlockPos tempPos = new BlockPos.MutableBlockPos();
    final BlockPos.MutableBlockPos min = new BlockPos.MutableBlockPos().set(origin);
    final BlockPos.MutableBlockPos max = new BlockPos.MutableBlockPos().set(origin);
    for (final Direction direction : Direction.values()) {
      // Direction.values() lists each axis's negative direction before its positive one, so the
      // positive walk gets what the negative walk left. The negative walk leaves one for the
      // origin, itself inner, so the positive walk never gets less than 0.
      final int availableAxisInnerExtents = availableInnerExtents[direction.getAxis().ordinal()] - (direction.getAxisDirection() == Direction.AxisDirection.NEGATIVE ? 1 : 0);
      // tempPos is reset to origin for each direction because tryFindWall moves it. Example with
      // max size 5 on X gives 3 inner blocks, so WEST may walk 2. A wall right next to origin
      // returns 1 and leaves 2 for EAST, which finds its wall at 3, so the box spans 1+1+3 = 5
      // blocks wide.
      final var result = tryFindWall(level, tempPos.set(origin), direction, rules, availableAxisInnerExtents);
      final var error = result.right();
      if (error.isPresent()) {
        return Either.right(error.get());
      }
      // The distance includes the wall, so min and max land on the wall blocks. Subtracting it
      // from the shared budget leaves the opposite direction exactly the inner length still
      // unused.
      result.ifLeft(amount -> {
        if (direction.getAxisDirection() == Direction.AxisDirection.POSITIVE) {
          max.move(direction, amount);
        }
        else {
          min.move(direction, amount);
        }
        availableInnerExtents[direction.getAxis().ordinal()] -= amount;
      });
    }

    // The walks only tested the three lines through origin, so the full scan is needed to check
    // edges and all other wall and inner positions.
    final CuboidDescriptor descriptor = new CuboidDescriptor(min.immutable(), max.immutable());
    final var error = descriptor.checkForErrors(level, rules);
    return error.<Either<CuboidDescriptor, String>>map(Either::right).orElseGet(() -> Either.left(descriptor));
  }

  // Returns the distance from the start position to the wall, or an error message
  private static Either<Integer, String> tryFindWall(final BlockGetter level, final BlockPos.MutableBlockPos pos, final Direction direction, final FormationRules rules, final int maxInnerExtents) {
    // Offsets start at 1, the first block past the start. Each inner block advances one step, and
    // the first non-inner block must be a wall, whose offset is returned. With maxInnerExtents 0
    // the loop is skipped and only the neighbour is tested, returning 1.
    pos.move(direction);
    int offset = 1;
    while (offset <= maxInnerExtents) {
      if (rules.isValid(level, pos, BlockUsage.INNER)) {
        pos.move(direction);
        offset++;
      }
      else if (rules.isValid(level, pos, BlockUsage.WALL)) {
        return Either.left(offset);
      }
      else {
        return Either.right("No valid inner block or wall at " + pos.toShortString() + " (towards: " + direction + ")");
      }
    }

    // After maxInnerExtents inner blocks, only a wall is accepted at the next step, which caps the
    // span at the maximum size.
    if (rules.isValid(level, pos, BlockUsage.WALL)) {
      return Either.left(maxInnerExtents + 1);
    }
    return Either.right("No valid wall at " + pos.toShortString() + " (towards: " + direction + ")");
  }

  @Override
  public String toString() {
    return "[%s] : [%s]".formatted(min.toShortString(), max.toShortString());
  }
}
