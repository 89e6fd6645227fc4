// Stand-in for the loader's attachment type (net.neoforged.neoforge.attachment.AttachmentType): a default factory and an optional codec.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public final class AttachmentType<T> {
    private final Function<IAttachmentHolder, T> _factory;
    private final @Nullable Codec<T> _codec;

    private AttachmentType(Function<IAttachmentHolder, T> factory, @Nullable Codec<T> codec) {
        _factory = factory;
        _codec = codec;
    }

    public static <T> Builder<T> builder(Supplier<T> factory) {
        return builder(holder -> factory.get());
    }

    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> factory) {
        return new Builder<>(factory);
    }

    // The default value for a holder that has none yet.
    public T create(IAttachmentHolder holder) { return _factory.apply(holder); }

    // How holders save the value; null when it is not saved.
    public @Nullable Codec<T> codec() { return _codec; }

    // How the holder reads its saved value back: a holder codec is first bound to that holder.
    public @Nullable Codec<T> codec(IAttachmentHolder holder) {
        return _codec instanceof HolderCodec<T> codec ? codec.forHolder(holder) : _codec;
    }

    // A codec whose decoded values are handed the holder they are read for.
    public interface HolderCodec<T> extends Codec<T> {
        Codec<T> forHolder(IAttachmentHolder holder);
    }

    public static final class Builder<T> {
        private final Function<IAttachmentHolder, T> _factory;
        private @Nullable Codec<T> _codec;

        private Builder(Function<IAttachmentHolder, T> factory) {
            _factory = factory;
        }

        public Builder<T> serialize(Codec<T> codec) {
            _codec = codec;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(_factory, _codec); }
    }
}
