// Stand-in for the loader's attachment type (net.neoforged.neoforge.attachment.AttachmentType): a default factory and an optional serializer.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;

import org.jetbrains.annotations.Nullable;

public final class AttachmentType<T> {
    private final Function<IAttachmentHolder, T> _factory;
    private final @Nullable IAttachmentSerializer<?, T> _serializer;
    // The game copies values of such types to the player made on respawn; no player respawns here.
    private final boolean _copyOnDeath;

    private AttachmentType(Function<IAttachmentHolder, T> factory, @Nullable IAttachmentSerializer<?, T> serializer, boolean copyOnDeath) {
        _factory = factory;
        _serializer = serializer;
        _copyOnDeath = copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> factory) {
        return builder(holder -> factory.get());
    }

    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> factory) {
        return new Builder<>(factory);
    }

    // The default value for a holder that has none yet.
    public T create(IAttachmentHolder holder) { return _factory.apply(holder); }

    // How holders save and read back the value; null when it is not saved.
    public @Nullable IAttachmentSerializer<?, T> serializer() { return _serializer; }

    public static final class Builder<T> {
        private final Function<IAttachmentHolder, T> _factory;
        private @Nullable IAttachmentSerializer<?, T> _serializer;
        private boolean _copyOnDeath;

        private Builder(Function<IAttachmentHolder, T> factory) {
            _factory = factory;
        }

        // Saved as the codec writes it to NBT.
        public Builder<T> serialize(Codec<T> codec) {
            return serialize(new IAttachmentSerializer<Tag, T>() {
                @Override
                public T read(IAttachmentHolder holder, Tag tag, HolderLookup.Provider provider) { return codec.parse(NbtOps.INSTANCE, tag).getOrThrow(); }

                @Override
                public Tag write(T attachment, HolderLookup.Provider provider) { return codec.encodeStart(NbtOps.INSTANCE, attachment).getOrThrow(); }
            });
        }

        public Builder<T> serialize(IAttachmentSerializer<?, T> serializer) {
            _serializer = serializer;
            return this;
        }

        public Builder<T> copyOnDeath() {
            _copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(_factory, _serializer, _copyOnDeath); }
    }
}
