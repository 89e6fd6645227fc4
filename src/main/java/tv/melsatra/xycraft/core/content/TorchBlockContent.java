package tv.melsatra.xycraft.core.content;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * A standing torch block and its wall variant, placed by one item.
 */
public class TorchBlockContent extends BlockContent {
    private final DeferredBlock<Block> _wallBlock;

    public TorchBlockContent(DeferredBlock<Block> block, DeferredBlock<Block> wallBlock, DeferredItem<Item> item) {
        super(block, item);
        _wallBlock = wallBlock;
    }

    public Block wallBlock() { return _wallBlock.get(); }
}
