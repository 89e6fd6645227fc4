/*
 * Checks that CuboidDescriptor.tryFormOutwards grows a box from an origin inside a hollow 5x5x5
 * shell. Both it and checkForErrors are checked to return the first failing position as text. The
 * static block tags Face and Banned as valid faces, Banned also as invalid, Frame as a valid frame
 * and Fluid as a valid inner block; Ghost has no collision. Rules defers to
 * FormationRules.isBlockGenerallyAccepted and uses one max size on every axis.
 */
package tv.melsatra.xycraft.core.utils.multiblock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.content.XyCraftTags;

class FormationRulesTest {
    private static final BlockPos Origin = new BlockPos(0, 0, 0), Far = new BlockPos(4, 4, 4);
    private static final Block Face = block(), Frame = block(), Banned = block(), Fluid = block(), Ghost = new Block(BlockBehaviour.Properties.of().noCollission());

    static {
        // Banned carries both the valid and the invalid face tag.
        XyCraftTags.Blocks.MultiBlockValidFace.tag().bind(List.of(Face, Banned));
        XyCraftTags.Blocks.MultiBlockInvalidFace.tag().bind(List.of(Banned));
        XyCraftTags.Blocks.MultiBlockValidFrame.tag().bind(List.of(Frame));
        XyCraftTags.Blocks.MultiBlockValidEmpty.tag().bind(List.of(Fluid));
    }

    private static Block block() { return new Block(BlockBehaviour.Properties.of()); }

    private record Rules(int maxSize) implements FormationRules {
        @Override public int getMaxSize(Direction.Axis axis) { return maxSize; }

        @Override public boolean isValid(BlockGetter level, BlockPos pos, BlockUsage type) { return FormationRules.isBlockGenerallyAccepted(level, pos, type); }
    }

    /**
     * Any coordinate at 0 or 4 is on the shell: one such coordinate makes a face block, two or
     * three make an edge or corner Frame. For example 0,2,2 gets Face and 0,0,2 gets Frame, while
     * the inside stays air.
     */
    private static Level box() {
        Level level = new Level(false);
        for (int x = 0; x < 5; x++) for (int y = 0; y < 5; y++) for (int z = 0; z < 5; z++) {
            int faces = (x % 4 == 0 ? 1 : 0) + (y % 4 == 0 ? 1 : 0) + (z % 4 == 0 ? 1 : 0);
            if (faces > 0) level.setBlock(new BlockPos(x, y, z), (faces > 1 ? Frame : Face).defaultBlockState(), 3);
        }
        return level;
    }

    /**
     * Takes the error side of the Either, throwing if the box formed.
     */
    private static String error(Level level, BlockPos origin, int maxSize) {
        return CuboidDescriptor.tryFormOutwards(level, origin, new Rules(maxSize)).right().orElseThrow();
    }

    // Tagged interior blocks and untagged full edges are accepted too.
    @Test
    void tryFormOutwardsFindsTheBoxAroundAnInteriorOrigin() {
        Level level = box();
        level.setBlock(new BlockPos(2, 2, 2), Fluid.defaultBlockState(), 3);
        level.setBlock(new BlockPos(4, 0, 2), Blocks.STONE.defaultBlockState(), 3);
        // From the interior origin 1,2,3 the box runs from 0,0,0 to 4,4,4.
        assertEquals(new CuboidDescriptor(Origin, Far), CuboidDescriptor.tryFormOutwards(level, new BlockPos(1, 2, 3), new Rules(7)).left().orElseThrow());
    }

    @Test
    void tryFormOutwardsAndCheckForErrorsReportTheFirstBadPosition() {
        Level level = box();
        // The origin lies on the shell, so it is not an inner block.
        assertEquals("No valid inner block at 0, 2, 2", error(level, new BlockPos(0, 2, 2), 7));
        // The 5-block span against a max size of 4 turns this into a missing wall at 2,3,2 going
        // UP.
        assertEquals("No valid wall at 2, 3, 2 (towards: UP)", error(level, new BlockPos(2, 2, 2), 4));
        // With both face tags on Banned, the invalid one wins.
        level.setBlock(new BlockPos(0, 1, 1), Banned.defaultBlockState(), 3);
        assertEquals("Invalid wall at 0, 1, 1", error(level, new BlockPos(2, 2, 2), 7));

        level = box();
        level.setBlock(new BlockPos(4, 0, 2), Ghost.defaultBlockState(), 3);
        // 4,0,2 gets a collisionless edge and 3,3,3 an untagged solid interior block.
        level.setBlock(new BlockPos(3, 3, 3), Blocks.STONE.defaultBlockState(), 3);
        // With both faults present, the inner block is the one reported.
        assertEquals("Invalid inner block at 3, 3, 3", new CuboidDescriptor(Origin, Far).checkForErrors(level, new Rules(7)).orElseThrow());
        level.setBlock(new BlockPos(3, 3, 3), Blocks.AIR.defaultBlockState(), 3);
        // Once the interior is clear, the Ghost edge is reported.
        assertEquals("Invalid edge at 4, 0, 2", new CuboidDescriptor(Origin, Far).checkForErrors(level, new Rules(7)).orElseThrow());
    }
}
