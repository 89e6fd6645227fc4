// Stand-in for the game's player (net.minecraft.world.entity.player.Player): inventory, open menu, and the system messages it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    // Null while no menu is open.
    public AbstractContainerMenu containerMenu;
    // What sendSystemMessage was given, in order, for the host example and tests to read back.
    public final List<Component> Messages = new ArrayList<>();
    private final Inventory _inventory = new Inventory();

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() { return _inventory; }

    public void sendSystemMessage(Component message) { Messages.add(message); }
}
