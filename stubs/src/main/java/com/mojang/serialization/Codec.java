// Stand-in for the codec library's Codec (com.mojang.serialization): a small working replacement of what this project calls.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.IntStream;

/**
 * Turns values into nodes of any {@link DynamicOps} format and back.
 */
public interface Codec<A> {
    Codec<Integer> INT = of(DynamicOps::createNumeric, (ops, input) -> ops.getNumberValue(input).map(Number::intValue));
    Codec<Long> LONG = of(DynamicOps::createNumeric, (ops, input) -> ops.getNumberValue(input).map(Number::longValue));
    Codec<String> STRING = of(DynamicOps::createString, DynamicOps::getStringValue);
    Codec<IntStream> INT_STREAM = of(DynamicOps::createIntList, DynamicOps::getIntStream);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /**
     * A codec from two functions, which see the ops with the node type erased to Object.
     */
    @SuppressWarnings("unchecked")
    static <A> Codec<A> of(BiFunction<DynamicOps<Object>, A, Object> encoder, BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return DataResult.success((T) encoder.apply((DynamicOps<Object>) ops, input));
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return decoder.apply((DynamicOps<Object>) ops, input);
            }
        };
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return from.apply(input).<A>map(a -> a).flatMap(a -> self.encodeStart(ops, a));
            }

            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(a -> to.apply(a).<S>map(s -> s));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    /**
     * This stops at the first element that fails and returns only that element's message, while
     * the library's list codec reads on, joins every element's error and keeps the good elements
     * as a partial result.
     */
    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> elements = new ArrayList<>();
                for (A value : input) {
                    DataResult<T> element = self.encodeStart(ops, value);
                    if (element instanceof DataResult.Error<T> error)
                        return error;
                    elements.add(element.getOrThrow());
                }
                return DataResult.success(ops.createList(elements.stream()));
            }

            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(elements -> {
                    List<A> values = new ArrayList<>();
                    for (T element : elements.toList()) {
                        DataResult<A> value = self.parse(ops, element);
                        if (value instanceof DataResult.Error<A> error)
                            return DataResult.error(error.messageSupplier());
                        values.add(value.getOrThrow());
                    }
                    return DataResult.success(values);
                });
            }
        };
    }

    /**
     * This stops at the first entry whose key or value fails, unlike the library's map codec,
     * which reads on and keeps the entries that decode as a partial result.
     */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> input) {
                List<Pair<T, T>> entries = new ArrayList<>();
                for (Map.Entry<K, V> entry : input.entrySet()) {
                    DataResult<Pair<T, T>> pair = keyCodec.encodeStart(ops, entry.getKey())
                            .flatMap(key -> elementCodec.encodeStart(ops, entry.getValue()).map(value -> Pair.of(key, value)));
                    if (pair instanceof DataResult.Error<Pair<T, T>> error)
                        return DataResult.error(error.messageSupplier());
                    entries.add(pair.getOrThrow());
                }
                return DataResult.success(ops.createMap(entries.stream()));
            }

            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(entries -> {
                    Map<K, V> map = new LinkedHashMap<>();
                    for (Pair<T, T> entry : entries.toList()) {
                        DataResult<K> key = keyCodec.parse(ops, entry.getFirst());
                        if (key instanceof DataResult.Error<K> error)
                            return DataResult.error(error.messageSupplier());
                        DataResult<V> value = elementCodec.parse(ops, entry.getSecond());
                        if (value instanceof DataResult.Error<V> error)
                            return DataResult.error(error.messageSupplier());
                        map.put(key.getOrThrow(), value.getOrThrow());
                    }
                    return DataResult.success(map);
                });
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map) {
                return self.encodeStart(ops, input).flatMap(value -> ops.mergeToMap(map, ops.createString(name), value));
            }

            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
                return ops.get(map, name).flatMap(value -> self.parse(ops, value));
            }
        };
    }

    /**
     * An absent key decodes as empty; a present key whose value does not decode is an error.
     */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return new MapCodec<>() {
            @Override
            public <T> DataResult<T> encode(Optional<A> input, DynamicOps<T> ops, T map) {
                return input.isPresent() ? field.encode(input.get(), ops, map) : DataResult.success(map);
            }

            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, T map) {
                // Any error from get counts as an absent key, so an input that is not a map at all
                // decodes as empty here, whereas the library's codec view of a map codec rejects a
                // non-map input before any field is read.
                return ops.get(map, name).isError() ? DataResult.success(Optional.empty()) : field.decode(ops, map).map(Optional::of);
            }
        };
    }

    /**
     * A value equal to the default is left out when encoding.
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
    }

    /**
     * Writes the value's type, encoded by this codec, under typeKey, next to the fields of the map
     * codec that the type names.
     */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) {
                A kind = type.apply(input);
                MapCodec<E> fields = (MapCodec<E>) codec.apply(kind);
                return self.encodeStart(ops, kind)
                        .flatMap(key -> ops.mergeToMap(ops.emptyMap(), ops.createString(typeKey), key))
                        .flatMap(map -> fields.encode(input, ops, map));
            }

            @Override
            public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
                return ops.get(input, typeKey)
                        .flatMap(key -> self.parse(ops, key))
                        .flatMap(kind -> codec.apply(kind).decode(ops, input).<E>map(e -> e));
            }
        };
    }
}
