/*
 * Sends the whole stage set as a count followed by one string per stage, and on the client hands a
 * new copy of the set to the player's Stages attachment.
 */
package tv.melsatra.xycraft.core.network.packets;

import java.util.HashSet;
import java.util.Set;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.core.content.registries.CoreAttachments;
import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;

// All the stages of the client's player; they replace the ones it had.
public record CBStageSyncPacket(Set<String> stages) implements IPacket {
    public static final BinarySerializer<CBStageSyncPacket> SerDes = BinarySerializer.of(
            (buf, packet) -> {
                buf.writeVarInt(packet.stages.size());
                packet.stages.forEach(buf::writeUtf);
            },
            buf -> {
                var stages = new HashSet<String>();
                // Reads exactly as many strings as the count written first; a count of zero gives
                // an empty set, which clears the client's stages.
                for (var i = buf.readVarInt(); i > 0; i--) stages.add(buf.readUtf());
                return new CBStageSyncPacket(stages);
            }
    );

    /**
     * A new HashSet is stored, so the attachment holds its own mutable set, not the packet's.
     */
    @Override
    public void handle(IPayloadContext context) { context.player().setData(CoreAttachments.Stages, new HashSet<>(stages)); }
}
