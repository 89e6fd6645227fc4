/*
 * Carries one player's favoured colour to a client by entity id; the serializer writes the id as
 * an integer and then the colour with FavoredColor's own serializer, and reads them back in that
 * order.
 */
package tv.melsatra.xycraft.core.network.packets;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.content.attachments.accessors.FavoredColor;
import tv.melsatra.xycraft.core.network.IPacket;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

/**
 * Tells a client the favoured colour of the player with the entity id; players it does not know
 * are skipped.
 */
public record CBPlayerColorSyncPacket(int entityId, CustomColors color) implements IPacket {
    public static final BinarySerializer<CBPlayerColorSyncPacket> SerDes = BinarySerializer.ofType(CBPlayerColorSyncPacket::new, CBPlayerColorSyncPacket::entityId, Serializer.INTEGER, CBPlayerColorSyncPacket::color, FavoredColor.SerDes);

    @Override
    public void handle(IPayloadContext context) {
        // The id is looked up in the receiving client's own level, so an unknown id, or an id
        // whose entity is not a player, changes nothing.
        if (context.player().level().getEntity(entityId) instanceof Player player) FavoredColor.set(player, color);
    }
}
