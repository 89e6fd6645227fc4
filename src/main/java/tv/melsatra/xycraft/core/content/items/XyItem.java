package tv.melsatra.xycraft.core.content.items;

import net.minecraft.world.item.Item;

/**
 * Base item of the content builders.
 */
public class XyItem extends Item {
    public XyItem(Properties properties) {
        super(properties);
    }
}
