// Stand-in for the game's block item (net.minecraft.world.item.BlockItem): only what this project calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block _block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        _block = block;
    }

    public Block getBlock() { return _block; }
}
