/*
 * Joins a writer and a reader of one type into a serializer over registry-aware buffers. of wraps
 * either a pair of lambdas or a StreamCodec, while map, nullable and ofType build new serializers
 * that call into existing ones. Every serializer built here must read its parts in exactly the
 * order it wrote them, or the following bytes are read wrongly.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

import org.apache.commons.lang3.NotImplementedException;
import org.jetbrains.annotations.Nullable;

public interface BinarySerializer<T> extends BinaryWriter<T>, BinaryReader<T> {
    /**
     * The encoder converts before writing a T, and the decoder converts after reading one; for a
     * String serializer, map(String::valueOf, Integer::parseInt) yields an Integer serializer.
     */
    default <V> BinarySerializer<V> map(Function<V, T> encoder, Function<T, V> decoder) {
        return BinarySerializer.of(
                (buf, val) -> serialize(buf, encoder.apply(val)),
                buf -> decoder.apply(deserialize(buf))
        );
    }

    /**
     * A leading boolean says whether a value follows; a missing value reads as null.
     */
    default BinarySerializer<@Nullable T> nullable() {
        return BinarySerializer.of(
                (buf, val) -> {
                    buf.writeBoolean(Objects.nonNull(val));
                    // The flag and the value use the same null test, so a false flag is never
                    // followed by value bytes, and the reader takes none.
                    if (Objects.nonNull(val)) serialize(buf, val);
                },
                buf -> buf.readBoolean() ? deserialize(buf) : null
        );
    }

    /**
     * Throws on any read or write, so it can only sit where it is never used.
     */
    static <T> BinarySerializer<T> placeholder() {
        return BinarySerializer.of(
                (buf, val) -> {throw new NotImplementedException();},
                buf -> {throw new NotImplementedException();}
        );
    }

    static <T> BinarySerializer<T> of(BinaryWriter<T> writer, BinaryReader<T> reader) {
        return new BinarySerializer<>() {
            @Override
            public void serialize(RegistryFriendlyByteBuf buf, T value) {
                writer.serialize(buf, value);
            }

            @Override
            public T deserialize(RegistryFriendlyByteBuf buf) {
                return reader.deserialize(buf);
            }
        };
    }

    static <T> BinarySerializer<T> of(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        return BinarySerializer.of(codec::encode, codec::decode);
    }

    /**
     * Fields are written and read in argument order.
     */
    static <T, T1, T2> BinarySerializer<T> ofType(BiFunction<T1, T2, T> constructor, Function<T, T1> getter1, BinarySerializer<T1> serializer1, Function<T, T2> getter2, BinarySerializer<T2> serializer2) {
        return BinarySerializer.of(
                (buf, val) -> {
                    serializer1.serialize(buf, getter1.apply(val));
                    serializer2.serialize(buf, getter2.apply(val));
                },
                buf -> constructor.apply(serializer1.deserialize(buf), serializer2.deserialize(buf))
        );
    }
}
