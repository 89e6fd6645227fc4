package tv.melsatra.xycraft.core.content.attachments.accessors;

import net.minecraft.world.entity.player.Player;

import tv.melsatra.xycraft.api.content.CustomColors;
import tv.melsatra.xycraft.core.content.registries.CoreAttachments;
import tv.melsatra.xycraft.core.utils.serialization.BinarySerializer;
import tv.melsatra.xycraft.core.utils.serialization.Serializer;

// A player's favoured colour, one of the custom colours; Blue until the player picks one.
public interface FavoredColor {
    /**
     * Encodes a colour as its ordinal and decodes by indexing values(), so both ends need the same
     * enum order; an ordinal outside the range throws.
     */
    BinarySerializer<CustomColors> SerDes = Serializer.INTEGER.map(CustomColors::ordinal, ordinal -> CustomColors.values()[ordinal]);

    /**
     * Reads the saved attachment, which returns Blue until set() is called.
     */
    static CustomColors of(Player player) { return player.getData(CoreAttachments.FavoredColor); }

    static void set(Player player, CustomColors color) { player.setData(CoreAttachments.FavoredColor, color); }
}
