package tv.melsatra.xycraft.core.network.packets;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

/**
 * A click on a ghost slot of the sender's open menu: it shows one of the carried item, or
 * nothing when the cursor is empty. The carried stack itself is left alone.
 */
public record SBGhostSlotClickPacket(int slot) implements IPacket {
    public static final BinarySerializer<SBGhostSlotClickPacket> SerDes = Serializer.INTEGER.map(SBGhostSlotClickPacket::slot, SBGhostSlotClickPacket::new);

    @Override
    public void handle(IPayloadContext context) {
        var menu = context.player().containerMenu;
        menu.getSlot(slot).set(menu.getCarried().copyWithCount(1));
    }
}
