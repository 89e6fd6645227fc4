// Stand-in for the game's player inventory menu (net.minecraft.world.inventory.InventoryMenu): only the block atlas id.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

public class InventoryMenu {
    public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/blocks.png");
}
