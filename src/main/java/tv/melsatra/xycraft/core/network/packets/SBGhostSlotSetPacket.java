/*
 * Writes the slot index as an integer and then the stack, and on the server places that stack in
 * the given slot of whatever menu the sender has open.
 */
package tv.melsatra.xycraft.core.network.packets;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

// Puts the stack sent into a ghost slot of the sender's open menu, count included.
public record SBGhostSlotSetPacket(int slot, ItemStack stack) implements IPacket {
    public static final BinarySerializer<SBGhostSlotSetPacket> SerDes = BinarySerializer.ofType(SBGhostSlotSetPacket::new, SBGhostSlotSetPacket::slot, Serializer.INTEGER, SBGhostSlotSetPacket::stack, Serializer.ITEM_STACK);

    /**
     * The slot is resolved in the sender's containerMenu at the moment the packet is handled, and
     * the decoded stack goes in as it arrived.
     */
    @Override
    public void handle(IPayloadContext context) { context.player().containerMenu.getSlot(slot).set(stack); }
}
