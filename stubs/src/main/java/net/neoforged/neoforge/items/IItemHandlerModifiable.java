// Stand-in for the loader's writable item handler (net.neoforged.neoforge.items.IItemHandlerModifiable): only what this project calls.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
