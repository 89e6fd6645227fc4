// Stand-in for the game's item tint source (net.minecraft.client.color.item.ItemColor): ARGB tint of a tint layer.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public interface ItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
