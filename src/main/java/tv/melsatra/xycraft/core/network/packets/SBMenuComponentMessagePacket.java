/*
 * Carries a component index and a text message from a client widget to the server, where the
 * sender's open menu receives them through IComponentMessageReceiver.
 */
package tv.melsatra.xycraft.core.network.packets;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.core.network.IComponentMessageReceiver;
import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

// A message from a menu component's widget; menus that do not take messages ignore it.
public record SBMenuComponentMessagePacket(int component, String message) implements IPacket {
    public static final BinarySerializer<SBMenuComponentMessagePacket> SerDes = BinarySerializer.ofType(SBMenuComponentMessagePacket::new, SBMenuComponentMessagePacket::component, Serializer.INTEGER, SBMenuComponentMessagePacket::message, Serializer.STRING);

    @Override
    public void handle(IPayloadContext context) {
        // Only the menu open when the packet is handled gets the message, and the index and text
        // reach it unchanged for the menu to interpret.
        if (context.player().containerMenu instanceof IComponentMessageReceiver menu) menu.onComponentMessage(component, message);
    }
}
