// Stand-in for the codec library's MapCodec (com.mojang.serialization): a small working replacement of what this project calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

/**
 * Reads and writes a value as some of the entries of a map node.
 */
public abstract class MapCodec<A> {
    /**
     * Returns a copy of the map, which may be {@code ops.empty()}, with this value's entries added.
     */
    public abstract <T> DataResult<T> encode(A input, DynamicOps<T> ops, T map);

    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T map);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<T> encode(B input, DynamicOps<T> ops, T map) { return self.encode(from.apply(input), ops, map); }

            @Override
            public <T> DataResult<B> decode(DynamicOps<T> ops, T map) { return self.decode(ops, map).map(to); }
        };
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return self.encode(input, ops, ops.emptyMap()); }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return self.decode(ops, input); }
        };
    }
}
