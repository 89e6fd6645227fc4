package tv.melsatra.xycraft.core.content.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * Base block item for blocks made by the content builders.
 */
public class XyBlockItem extends BlockItem {
    public XyBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
