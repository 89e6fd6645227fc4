/*
 * The serializer reuses FavoredColor's and writes only the colour; the server takes the sender
 * from the context.
 */
package tv.melsatra.xycraft.core.network.packets;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.XyCore;
import tv.melsatra.xycraft.core.content.attachments.accessors.FavoredColor;
import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;

// The sender picked a favoured colour: the server keeps it and tells every client.
public record SBPlayerColorChangePacket(CustomColors color) implements IPacket {
    public static final BinarySerializer<SBPlayerColorChangePacket> SerDes = FavoredColor.SerDes.map(SBPlayerColorChangePacket::color, SBPlayerColorChangePacket::new);

    @Override
    public void handle(IPayloadContext context) {
        var player = context.player();
        // The colour is stored on the server first, and the broadcast then reaches every client,
        // the sender's own included, each applying it by the sender's entity id through
        // CBPlayerColorSyncPacket.
        FavoredColor.set(player, color);
        XyCore.Network.broadcast(new CBPlayerColorSyncPacket(player.getId(), color));
    }
}
