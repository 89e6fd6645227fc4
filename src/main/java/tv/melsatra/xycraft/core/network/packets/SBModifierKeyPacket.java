/*
 * Sends one boolean for the sender's modifier key, and the server stores it for that player
 * through ModifierKey.
 */
package tv.melsatra.xycraft.core.network.packets;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.core.content.attachments.accessors.ModifierKey;
import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

// The sender's modifier key went down or up.
public record SBModifierKeyPacket(boolean down) implements IPacket {
    public static final BinarySerializer<SBModifierKeyPacket> SerDes = Serializer.BOOLEAN.map(SBModifierKeyPacket::down, SBModifierKeyPacket::new);

    /**
     * Each packet sets the state outright, so the server holds whichever state arrived last.
     */
    @Override
    public void handle(IPayloadContext context) { ModifierKey.set(context.player(), down); }
}
