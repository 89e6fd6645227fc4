/*
 * Both methods start a NeoForge attachment type builder and attach serialization. The first uses
 * the codec as given with a plain factory. The second passes the holder to the factory and wraps
 * the codec with CodecUtils.holderWith together with the setter.
 */
package tv.melsatra.xycraft.core.utils;

import com.mojang.serialization.Codec;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;

import tv.melsatra.xycraft.core.utils.serialization.CodecUtils;

public final class AttachmentUtils {
    private AttachmentUtils() { }

    public static <T> AttachmentType.Builder<T> createBuilder(Supplier<T> factory, Codec<T> codec) {
        return AttachmentType.<T>builder(factory).serialize(codec);
    }

    public static <T> AttachmentType.Builder<T> createBuilder(Function<IAttachmentHolder, T> factory, Codec<T> codec, BiConsumer<T, IAttachmentHolder> setter) {
        return AttachmentType.<T>builder(factory).serialize(CodecUtils.holderWith(codec, setter));
    }
}
