/*
 * Checks the container attachment built by ContainerAttachmentTest.BUILDER while a block entity
 * holds it. Its handlers split fluid tanks into input and output, refuse transfers against their
 * direction and mark the holder changed. Saving and loading onto a fresh holder must keep contents
 * and send later change marks to that new holder.
 */
package tv.melsatra.xycraft.core.container;

import static org.junit.jupiter.api.Assertions.*;
import static tv.melsatra.xycraft.core.container.TestContent.*;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import tv.melsatra.xycraft.core.container.resource.MutableResourceStack;
import tv.melsatra.xycraft.core.utils.protocontainer.TransferAction;

class ContainerAttachmentTests {
    /**
     * Registers the attachment under test under test:containers so holders can fetch it with
     * getData.
     */
    private static final AttachmentType<ContainerAttachmentTest> Type = NeoForgeRegistries.ATTACHMENT_TYPES.register(ResourceLocation.fromNamespaceAndPath("test", "containers"), ContainerAttachmentTest.BUILDER.build());
    /**
     * Empty provider, passed to attachment serialization and deserialization.
     */
    private static final HolderLookup.Provider Registries = new HolderLookup.Provider() {};

    /**
     * Block entity with no type, position or state that only counts setChanged calls, so tests can
     * see when the attachment marks its holder.
     */
    private static final class Holder extends BlockEntity {
        int Changes;

        Holder() {
            super(null, null, null);
        }

        @Override
        public void setChanged() {
            Changes++;
        }
    }

    @Test
    void builtForAHolderSplitsTanksAndMarksChanges() {
        var holder = new Holder();
        // Fetching creates the attachment without marking the holder.
        var attachment = holder.getData(Type);
        assertEquals(0, holder.Changes);
        // 1500 fills one 1000 tank and puts 500 in the next, so two tanks change and the count
        // reaches 2.
        assertEquals(1500, attachment.FluidInputHandler.insert(WaterResource, 1500, TransferAction.EXECUTE));
        assertEquals(2, holder.Changes);
        // Input tanks refuse extraction and output tanks refuse insertion, each returning 0.
        assertEquals(0, attachment.FluidInputHandler.extract(WaterResource, 100, TransferAction.EXECUTE));
        assertEquals(0, attachment.FluidOutputHandler.insert(WaterResource, 100, TransferAction.EXECUTE));
        // Tank 3 is on the output side: the 300 placed there drains in full, short of the 400
        // asked.
        attachment.getFluidContainer().set(3, MutableResourceStack.of(WaterResource, 300));
        assertEquals(300, attachment.FluidOutputHandler.extract(WaterResource, 400, TransferAction.EXECUTE));
        assertEquals(500, attachment.EnergyHandler.insert(500, TransferAction.EXECUTE));
        assertEquals(0, attachment.EnergyHandler.extract(500, TransferAction.EXECUTE));
        assertEquals(2000, attachment.ManaHandler.getAmount(0));
        assertEquals(5, attachment.ItemHandler.insert(StoneResource, 5, TransferAction.EXECUTE));
        // The set, drain, energy and item writes add four more; transfers that moved nothing added
        // none.
        assertEquals(6, holder.Changes);
    }

    @Test
    void savedAndLoadedKeepsContentsFillsManaAgainAndIsBoundToTheNewHolder() {
        var saved = new Holder();
        var attachment = saved.getData(Type);
        attachment.ItemHandler.insert(PearlResource, 12, TransferAction.EXECUTE);
        attachment.FluidInputHandler.insert(WaterResource, 1200, TransferAction.EXECUTE);
        attachment.EnergyHandler.insert(1, 700, TransferAction.EXECUTE);
        var loaded = new Holder();
        loaded.deserializeAttachments(Registries, saved.serializeAttachments(Registries));
        var decoded = loaded.getData(Type);
        assertEquals(MutableResourceStack.of(PearlResource, 12), decoded.getItemContainer().get(0));
        // 1200 water was split 1000 and 200 across the first two tanks, and the tank capacity of
        // 1000 survives the load.
        assertEquals(List.of(1000, 200), List.of(decoded.getFluidContainer().get(0).amount(), decoded.getFluidContainer().get(1).amount()));
        assertEquals(1000, decoded.getTankCapacity());
        assertEquals(700, decoded.EnergyHandler.getAmount(1));
        // Mana reads 4000 after loading, against 2000 on a fresh attachment.
        assertEquals(4000, decoded.ManaHandler.getAmount(0));
        decoded.ItemHandler.insert(PearlResource, 1, TransferAction.EXECUTE);
        // A write on the decoded attachment marks the new holder.
        assertNotEquals(0, loaded.Changes);
    }
}
