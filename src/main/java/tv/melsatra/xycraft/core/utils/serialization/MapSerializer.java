/*
 * Combines a MapWriter and a MapReader for tree-shaped data, which is built with a NodeEmitter and
 * read from a NodeToken. Reading takes the previous value, which may be null, so a reader can
 * merge into existing state or replace it. ofUnchecked and of wrap plain lambdas, and map and
 * nullable derive new serializers from an existing one. The ofType factories describe record-like
 * types with a constructor plus, for each field, a getter and a serializer. Field names are given
 * either explicitly or taken from the getter's method name.
 */
package tv.melsatra.xycraft.core.utils.serialization;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.util.StringRepresentable;

import org.apache.commons.lang3.NotImplementedException;
import org.jetbrains.annotations.Nullable;

import tv.melsatra.xycraft.core.utils.serialization.functional.LambdaUtils;
import tv.melsatra.xycraft.core.utils.serialization.functional.SerializableFunction;
import tv.melsatra.xycraft.core.utils.value.Reference;
import tv.melsatra.xycraft.core.utils.value.Value;

public interface MapSerializer<T> extends MapWriter<T>, MapReader<T> {

    /**
     * On read, the previous value is pushed back through the encoder; a null previous value is
     * passed on as null, so the encoder never sees null.
     */
    default <V> MapSerializer<V> map(Function<V, T> encoder, Function<T, V> decoder) {
        return MapSerializer.ofUnchecked(
                (val, node) -> serialize(encoder.apply(val), node),
                (prev, node) -> decoder.apply(deserialize(Objects.isNull(prev) ? null : encoder.apply(prev), node))
        );
    }

    /**
     * A null value is written as an empty node. On read, an absent node hands back the previous
     * value unchanged, so a previous value of 5 with a missing node yields 5 rather than null.
     */
    default MapSerializer<@Nullable T> nullable() {
        return MapSerializer.ofUnchecked(
                (val, node) -> Objects.nonNull(val) ? serialize(val, node) : node.makeEmpty(),
                (prev, node) -> node.exists() ? deserialize(prev, node) : prev
        );
    }

    /**
     * Both directions throw NotImplementedException, so any use fails at the point of the call.
     */
    static <T> MapSerializer<T> placeholder() {
        return MapSerializer.ofUnchecked(
                (val , node) -> {throw new NotImplementedException();},
                (prev, node) -> {throw new NotImplementedException();}
        );
    }

    /**
     * Writes an empty node and ignores both the node and the previous value on read. This overload
     * always returns the same captured instance.
     */
    static <T> MapSerializer<T> singleton(T value) {
        return singleton(() -> value);
    }
    /**
     * The supplier is called again on every read, so each deserialize may return a new object.
     */
    static <T> MapSerializer<T> singleton(Supplier<T> value) {
        return MapSerializer.ofUnchecked(
                (val, node) -> node.makeEmpty(),
                (prev, node) -> value.get());
    }

    /**
     * Adapts lambda-friendly Unchecked writer and reader forms to the generic interface methods,
     * forwarding each call unchanged.
     */
    static <T, S1, S2> MapSerializer<T> ofUnchecked(MapWriter.Unchecked<T, S1> serializer, MapReader.Unchecked<T, S2> deserializer) {
        return new MapSerializer<>() {
            public <S> S serialize(T value, NodeEmitter<S> node) {
                return serializer.serialize(value, node);
            }

            public <S> T deserialize(@Nullable T value, NodeToken<S> node) {
                return deserializer.deserialize(value, node);
            }
        };
    }
    /**
     * Same forwarding as ofUnchecked, but for writer and reader objects that already have the
     * generic signatures.
     */
    static <T> MapSerializer<T> of(MapWriter<T> serializer, MapReader<T> deserializer) {
        return new MapSerializer<>() {
            public <S> S serialize(T value, NodeEmitter<S> emitter) {
                return serializer.serialize(value, emitter);
            }

            public <S> T deserialize(@Nullable T value, NodeToken<S> node) {
                return deserializer.deserialize(value, node);
            }
        };
    }
    /**
     * Writes the constant's serialized name as a string. On read, the string goes to the given
     * function, and whatever that function returns, including null, becomes the result.
     */
    static <T extends Enum<T> & StringRepresentable> MapSerializer<T> ofEnum(Function<String, T> deserializer) {
        return MapSerializer.ofUnchecked(
                (val, emit) -> emit.makeString(val.getSerializedName()),
                (prev, node) -> deserializer.apply(node.asString())
        );
    }
    static <T extends Enum<T> & StringRepresentable> MapSerializer<T> ofEnum(Class<T> clazz) {
        // The lookup is built once, when the serializer is created. Collectors.toMap throws
        // IllegalStateException if two constants share a serialized name, and an unknown name
        // reads back as null through Map.get.
        final Map<String, T> lookup = Arrays.stream(clazz.getEnumConstants()).collect(Collectors.toMap(StringRepresentable::getSerializedName, Function.identity()));
        return ofEnum(lookup::get);
    }

    /**
     * Writes only the referenced value. When a previous reference exists, it is updated in place
     * and returned, so holders of that reference see the new value; otherwise a new Value wraps
     * the result.
     */
    static <T> MapSerializer<? extends Reference<T>> ofReference(MapSerializer<T> serializer) {
        return MapSerializer.ofUnchecked(
                (val, emit) -> serializer.serialize(val.get(), emit),
                (prev, node) -> {
                    if(Objects.nonNull(prev)) {
                        prev.set(serializer.deserialize(prev.get(), node));
                        return prev;
                    }
                    return new Value<>(serializer.deserialize(null, node));
                }
        );
    }

    /**
     * No fields are written or read. Every read builds a new instance through the supplier and
     * ignores the previous value.
     */
    static <T> MapSerializer<T> ofType(Supplier<T> constructor) {
        return MapSerializer.ofUnchecked(
                (val, emit) -> emit.makeEmpty(),
                (prev, node) -> constructor.get()
        );
    }
    /**
     * Each getter is applied to the previous value so nested serializers can merge into existing
     * state. Without a previous value the nested serializers get null, so getters never see null.
     */
    static <T, T1> MapSerializer<T> ofType(Function<T1, T> constructor, String name1, Function<T, T1> getter1, MapSerializer<T1> serializer) {
        // Writes a map with the single entry name1. Reading requires the node to be a map and
        // always builds a new object through the constructor, even when a previous value exists.
        return MapSerializer.ofUnchecked(
                (val, emit) -> emit.buildMap().put(name1, serializer.serialize(getter1.apply(val), emit)).make(),
                (prev, node) -> {
                    final NodeToken.MapToken<Object> map = node.asMap();
                    return constructor.apply(
                            serializer.deserialize(Objects.isNull(prev) ? null : getter1.apply(prev), map.get(name1))
                    );
                }
        );
    }
    /**
     * The key is the name of the method that implements the getter, read from the serialized
     * lambda. For a method reference such as Foo::getLevel the key is "getLevel", so renaming that
     * method changes the stored key.
     */
    static <T, T1> MapSerializer<T> ofType(Function<T1, T> constructor, SerializableFunction<T, T1> getter1, MapSerializer<T1> serializer1) {
        return MapSerializer.ofType(constructor, LambdaUtils.serialize(getter1).getImplMethodName(), getter1, serializer1);
    }

    /**
     * Entries are written in the order name1, then name2. On read, each field is decoded from its
     * own entry together with the matching field of the previous value.
     */
    static <T, T1, T2> MapSerializer<T> ofType(BiFunction<T1, T2, T> constructor, String name1, Function<T, T1> getter1, MapSerializer<T1> serializer1, String name2, Function<T, T2> getter2, MapSerializer<T2> serializer2) {
        return MapSerializer.ofUnchecked(
                (val, emit) -> emit.buildMap().put(name1, serializer1.serialize(getter1.apply(val), emit)).put(name2, serializer2.serialize(getter2.apply(val), emit)).make(),
                (prev, node) -> {
                    final NodeToken.MapToken<Object> map = node.asMap();
                    return constructor.apply(
                            serializer1.deserialize(Objects.isNull(prev) ? null : getter1.apply(prev), map.get(name1)),
                            serializer2.deserialize(Objects.isNull(prev) ? null : getter2.apply(prev), map.get(name2))
                    );
                }
        );
    }
    /**
     * Both keys are derived from the getters in the same way as in the one-field overload.
     */
    static <T, T1, T2> MapSerializer<T> ofType(BiFunction<T1, T2, T> constructor, SerializableFunction<T, T1> getter1, MapSerializer<T1> serializer1, SerializableFunction<T, T2> getter2, MapSerializer<T2> serializer2) {
        return MapSerializer.ofType(constructor, LambdaUtils.serialize(getter1).getImplMethodName(), getter1, serializer1, LambdaUtils.serialize(getter2).getImplMethodName(), getter2, serializer2);
    }
}
