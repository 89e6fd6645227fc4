package tv.melsatra.xycraft.core.content.attachments.accessors;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;

import tv.melsatra.xycraft.core.content.attachments.memory.PlayerPowerItemLookupAttachment;

// A player's power item lookup, kept in memory only (so its type needs no registry id).
public interface PlayerPowerLookup {
    AttachmentType<PlayerPowerItemLookupAttachment> Type = AttachmentType.builder(PlayerPowerItemLookupAttachment::new).build();

    static PlayerPowerItemLookupAttachment of(Player player) { return player.getData(Type); }
}
