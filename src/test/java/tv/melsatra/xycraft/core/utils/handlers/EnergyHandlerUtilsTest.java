/*
 * Checks how EnergyHandlerUtils finds and moves energy in items. The static block registers both
 * the Xynergy and the NeoForge energy capability for Battery, each answered from an identity map,
 * so a test chooses a stack's storage by putting it in Xynergy or Neo. The server config's
 * energy_paradigm decides which capability getItemCapability returns; paradigm switches it. Drains
 * are checked across a player's inventory, and simulate versus execute on a PowerHolder.
 */
package tv.melsatra.xycraft.core.utils.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.energy.EnergyStorage;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.content.attachments.memory.PlayerPowerItemLookupAttachment.PowerHolder;
import tv.melsatra.xycraft.core.content.capabilities.CoreCapabilities;

class EnergyHandlerUtilsTest {
    static final Item Battery = new Item(new Item.Properties());
    /**
     * Identity maps match stacks by instance, so batteries with equal contents keep separate
     * storages.
     */
    static final Map<ItemStack, EnergyStorage> Xynergy = new IdentityHashMap<>(), Neo = new IdentityHashMap<>();

    static {
        var event = new RegisterCapabilitiesEvent();
        event.registerItem(CoreCapabilities.XynergyStorage.ITEM, (stack, context) -> Xynergy.get(stack), Battery);
        event.registerItem(Capabilities.EnergyStorage.ITEM, (stack, context) -> Neo.get(stack), Battery);
    }

    /**
     * Capacity 100 with 100 allowed in and out per call, starting at the given amount.
     */
    static ItemStack battery(int stored) {
        var stack = new ItemStack(Battery);
        Xynergy.put(stack, new EnergyStorage(100, 100, 100, stored));
        return stack;
    }

    /**
     * Writes a TOML file holding only the energy_paradigm key and reads it into the server config
     * spec.
     */
    static void paradigm(String name) throws Exception {
        var file = Files.createTempFile("core-server", ".toml");
        Files.writeString(file, "energy_paradigm = \"" + name + "\"\n");
        XyCore.ServerConfig.getSpec().read(file);
    }

    @Test
    void itemCapabilityFollowsTheParadigm() throws Exception {
        var stack = battery(0);
        Neo.put(stack, new EnergyStorage(1, 1, 1, 0));
        // Before the paradigm is changed, the Xynergy storage is returned.
        assertSame(Xynergy.get(stack), EnergyHandlerUtils.getItemCapability(stack));
        try {
            paradigm("Neo");
            assertSame(Neo.get(stack), EnergyHandlerUtils.getItemCapability(stack));
        } finally {
            // Restores Xynergy so later tests see the paradigm they expect.
            paradigm("Xynergy");
        }
    }

    @Test
    void mockDrainTakesTheAmountOnlyWhenItIsAllThere() {
        var player = new Player(new ServerLevel()) {};
        var items = player.getInventory().items;
        items.set(0, battery(60));
        items.set(5, battery(30));
        // The batteries hold 60 + 30 = 90, less than 100, so nothing is taken.
        EnergyHandlerUtils.mockDrain(player, 100);
        assertEquals(90, Xynergy.get(items.get(0)).getEnergyStored() + Xynergy.get(items.get(5)).getEnergyStored());

        // The lookup notices the new stack.
        items.set(9, battery(50));
        // Now 60 + 30 + 50 = 140 covers 100: slots 0 and 5 are emptied and slot 9 gives 10,
        // leaving 40.
        EnergyHandlerUtils.mockDrain(player, 100);
        assertEquals(0, Xynergy.get(items.get(0)).getEnergyStored());
        assertEquals(0, Xynergy.get(items.get(5)).getEnergyStored());
        assertEquals(40, Xynergy.get(items.get(9)).getEnergyStored());
    }

    @Test
    void simulateLeavesTheStorageAndExecuteChangesIt() {
        var stack = battery(50);
        var holder = new PowerHolder(stack);
        var storage = Xynergy.get(stack);
        // Simulating draws 30 of 50 and reports 50 of room for an 80 fill, but the stored amount
        // stays 50.
        assertEquals(30, EnergyHandlerUtils.simulateDrain(holder, 30));
        assertEquals(50, EnergyHandlerUtils.simulateFill(holder, 80));
        assertEquals(50, storage.getEnergyStored());
        assertEquals(30, EnergyHandlerUtils.executeDrain(holder, 30));
        assertEquals(20, storage.getEnergyStored());
        // From 20 stored a 90 fill only fits 80, leaving the battery full at 100.
        assertEquals(80, EnergyHandlerUtils.executeFill(holder, 90));
        assertEquals(100, storage.getEnergyStored());
    }
}
