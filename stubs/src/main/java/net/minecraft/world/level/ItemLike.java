// Stand-in for the game's item source (net.minecraft.world.level.ItemLike): anything that names an item.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
