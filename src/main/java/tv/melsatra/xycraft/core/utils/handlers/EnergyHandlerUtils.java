/*
 * Bridges player power items and energy capabilities: it picks the item energy capability from the
 * configured paradigm and offers a two-pass drain that first simulates across the player's power
 * holders and executes only when the simulation covers the whole request. The four holder
 * callbacks share one shape, taking a holder and the amount still needed and returning what that
 * holder moved, so each can be handed to the lookup's loop.
 */
package tv.melsatra.xycraft.core.utils.handlers;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;

import tv.melsatra.xycraft.api.content.capabilities.HandlerAction;
import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.config.EnergyParadigm;
import tv.melsatra.xycraft.core.content.attachments.accessors.PlayerPowerLookup;
import tv.melsatra.xycraft.core.content.attachments.memory.PlayerPowerItemLookupAttachment;
import tv.melsatra.xycraft.core.content.capabilities.CoreCapabilities;

public class EnergyHandlerUtils {
    private EnergyHandlerUtils() {}

    public static IEnergyStorage getItemCapability(ItemStack stack) {
        // Under the Xynergy paradigm the mod's own item capability is queried; any other paradigm
        // falls back to the standard energy capability.
        return XyCore.ServerConfig.Paradigm.get() == EnergyParadigm.Xynergy ?
                stack.getCapability(CoreCapabilities.XynergyStorage.ITEM) :
                stack.getCapability(Capabilities.EnergyStorage.ITEM);
    }

    // Drains from the player's power items only if the whole amount can be supplied.
    public static void mockDrain(Player player, int amount) {
        var lookup = PlayerPowerLookup.of(player);
        // The lookup is invalidated against the current inventory before either pass runs.
        lookup.invalidate(player.getInventory());

        var result = lookup.loop(amount, EnergyHandlerUtils::simulateDrain);
        // For example, asking for 100 when the simulation reports 60 drains nothing at all.
        if (result >= amount) {
            lookup.loop(amount, EnergyHandlerUtils::executeDrain);
        }
    }

    public static int simulateDrain(PlayerPowerItemLookupAttachment.PowerHolder holder, int amountRemainingNeeded) {
        return holder.drain(amountRemainingNeeded, HandlerAction.Simulate);
    }

    public static int executeDrain(PlayerPowerItemLookupAttachment.PowerHolder holder, int amountRemainingNeeded) {
        return holder.drain(amountRemainingNeeded, HandlerAction.Execute);
    }

    public static int simulateFill(PlayerPowerItemLookupAttachment.PowerHolder holder, int amountRemainingNeeded) {
        return holder.fill(amountRemainingNeeded, HandlerAction.Simulate);
    }

    public static int executeFill(PlayerPowerItemLookupAttachment.PowerHolder holder, int amountRemainingNeeded) {
        return holder.fill(amountRemainingNeeded, HandlerAction.Execute);
    }

}
