// Stand-in for the game's item placing a standing or a wall block (net.minecraft.world.item.StandingAndWallBlockItem): only what this project calls.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class StandingAndWallBlockItem extends BlockItem {
    public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachmentDirection) {
        super(block, properties);
    }
}
