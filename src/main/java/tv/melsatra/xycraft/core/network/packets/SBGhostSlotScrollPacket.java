package tv.melsatra.xycraft.core.network.packets;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

// Scrolling over a ghost slot of the sender's open menu changes its count by delta, kept within 1 and the stack's maximum.
public record SBGhostSlotScrollPacket(int slot, int delta) implements IPacket {
    public static final BinarySerializer<SBGhostSlotScrollPacket> SerDes = BinarySerializer.ofType(SBGhostSlotScrollPacket::new, SBGhostSlotScrollPacket::slot, Serializer.INTEGER, SBGhostSlotScrollPacket::delta, Serializer.INTEGER);

    @Override
    public void handle(IPayloadContext context) {
        var target = context.player().containerMenu.getSlot(slot);
        var stack = target.getItem();
        target.set(stack.copyWithCount(Math.clamp(stack.getCount() + (long) delta, 1, stack.getMaxStackSize())));
    }
}
