package tv.melsatra.xycraft.core.network;

import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A packet on one of NetworkHandler's channels. It is handled on the receiving side: the server
 * for SB packets, the client for CB packets.
 */
public interface IPacket {
    void handle(IPayloadContext context);
}
