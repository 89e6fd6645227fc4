/*
 * Content for a single item, whose id and value both come from its deferred item.
 */
package tv.melsatra.xycraft.core.content;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public class ItemContent extends IContent.Base<Item> {
    public ItemContent(DeferredItem<Item> item) {
        super(item, item.getId());
    }

    public Item item() { return get(); }
}
