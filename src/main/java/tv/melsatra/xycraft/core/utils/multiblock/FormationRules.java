/*
 * Contract a multiblock supplies for cuboid formation: a maximum outer size per axis, which
 * includes both walls, and a validity test per position and BlockUsage. It also offers a shared
 * default test based on block tags.
 */
package tv.melsatra.xycraft.core.utils.multiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

import tv.melsatra.xycraft.core.content.XyCraftTags;

public interface FormationRules {
  int getMaxSize(Direction.Axis axis);

  boolean isValid(BlockGetter level, BlockPos pos, BlockUsage type);

  /**
   * For each usage the invalid tag is checked before the valid tag, so a block carrying both is
   * rejected. An inner position with neither tag passes only when it is air, and a wall or edge
   * with neither falls through to the final check.
   */
  static boolean isBlockGenerallyAccepted(BlockGetter level, BlockPos pos, BlockUsage type) {
    final BlockState state = level.getBlockState(pos);
    if (type == BlockUsage.WALL) {
      if (state.is(XyCraftTags.Blocks.MultiBlockInvalidFace.tag())) {
        return false;
      }
      else if (state.is(XyCraftTags.Blocks.MultiBlockValidFace.tag())) {
        return true;
      }
    }
    else if (type == BlockUsage.EDGE) {
      if (state.is(XyCraftTags.Blocks.MultiBlockInvalidFrame.tag())) {
        return false;
      }
      else if (state.is(XyCraftTags.Blocks.MultiBlockValidFrame.tag())) {
        return true;
      }
    }
    else if (type == BlockUsage.INNER) {
      if (state.is(XyCraftTags.Blocks.MultiBlockInvalidEmpty.tag())) {
        return false;
      }
      else if (state.is(XyCraftTags.Blocks.MultiBlockValidEmpty.tag())) {
        return true;
      }
      return state.isAir();
    }
    // Untagged walls and edges: any full solid block without a block entity
    return !state.hasBlockEntity() && state.isCollisionShapeFullBlock(level, pos);
  }
}
