package tv.melsatra.xycraft.core.network.packets;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.FastVolumeLookup;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

/**
 * Adds the box from-to shielded by the rain shield at pos to the client level's BlockPos lookup,
 * or removes that shield's box (from and to are then unused).
 */
public record CBRainShieldBlockPacket(BlockPos pos, BlockPos from, BlockPos to, boolean add) implements IPacket {
    public static final BinarySerializer<CBRainShieldBlockPacket> SerDes = BinarySerializer.of(
            (buf, packet) -> {
                buf.writeLong(packet.pos.asLong()).writeLong(packet.from.asLong()).writeLong(packet.to.asLong());
                buf.writeBoolean(packet.add);
            },
            buf -> new CBRainShieldBlockPacket(BlockPos.of(buf.readLong()), BlockPos.of(buf.readLong()), BlockPos.of(buf.readLong()), buf.readBoolean())
    );

    @Override
    public void handle(IPayloadContext context) {
        var lookup = FastVolumeLookup.of(context.player().level(), BlockPos.class);
        // The lookup removes by identity, so the stored position is found first.
        lookup.getAll().stream().filter(pos::equals).findFirst().ifPresent(lookup::remove);
        if (add) lookup.add(pos, from, to);
    }
}
