package tv.melsatra.xycraft.core.content.attachments.accessors;

import net.minecraft.world.entity.player.Player;

import tv.melsatra.xycraft.core.content.registries.CoreAttachments;

// Whether the player holds the modifier key down, as its client last said; up until then.
public interface ModifierKey {
    static boolean of(Player player) { return player.getData(CoreAttachments.ModifierKey); }

    static void set(Player player, boolean down) { player.setData(CoreAttachments.ModifierKey, down); }
}
