// Stand-in for the game's menu slot (net.minecraft.world.inventory.Slot): one index of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int _slot;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        _slot = slot;
    }

    public ItemStack getItem() { return container.getItem(_slot); }

    public void set(ItemStack stack) { container.setItem(_slot, stack); }
}
