package tv.melsatra.xycraft.core.content.attachments.memory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntBiFunction;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import tv.melsatra.xycraft.api.content.capabilities.HandlerAction;
import tv.melsatra.xycraft.core.utils.handlers.EnergyHandlerUtils;

/**
 * The power items of a player's inventory, in slot order, found again only when a slot holds
 * another stack than at the last scan. Not saved.
 */
public class PlayerPowerItemLookupAttachment {
    private final List<ItemStack> _scanned = new ArrayList<>();
    private final List<PowerHolder> _holders = new ArrayList<>();

    public void invalidate(Inventory inventory) {
        boolean same = _scanned.size() == inventory.items.size();
        for (int i = 0; same && i < _scanned.size(); i++) same = _scanned.get(i) == inventory.items.get(i);
        if (same) return;
        _scanned.clear();
        _holders.clear();
        for (ItemStack stack : inventory.items) {
            _scanned.add(stack);
            if (EnergyHandlerUtils.getItemCapability(stack) != null) _holders.add(new PowerHolder(stack));
        }
    }

    /**
     * Hands each holder what is still needed until amount is met; returns the sum of what they
     * handled.
     */
    public int loop(int amount, ToIntBiFunction<PowerHolder, Integer> action) {
        int handled = 0;
        for (int i = 0; i < _holders.size() && handled < amount; i++) handled += action.applyAsInt(_holders.get(i), amount - handled);
        return handled;
    }

    /**
     * A power item; its storage is looked up on each call, under the current energy paradigm.
     */
    public record PowerHolder(ItemStack stack) {
        public int drain(int amount, HandlerAction action) {
            var storage = EnergyHandlerUtils.getItemCapability(stack);
            return storage == null ? 0 : storage.extractEnergy(amount, action.simulate());
        }

        public int fill(int amount, HandlerAction action) {
            var storage = EnergyHandlerUtils.getItemCapability(stack);
            return storage == null ? 0 : storage.receiveEnergy(amount, action.simulate());
        }
    }
}
